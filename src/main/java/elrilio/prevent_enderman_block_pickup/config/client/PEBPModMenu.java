/*
 * Supplies Mod Menu with a YACL config screen holding one boolean toggle for the enderman setting.
 * The toggle is bound to the shared config instance: its getter seeds the control, its setter
 * writes the chosen value back into memory, and the screen's save callback then writes the file.
 * Because the mixins read that same instance on every check, a change takes effect without a
 * restart.
 */
package elrilio.prevent_enderman_block_pickup.config.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;

import elrilio.prevent_enderman_block_pickup.PreventEndermanBlockPickup;
import elrilio.prevent_enderman_block_pickup.config.PEBPConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;

public class PEBPModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new screen is built on each call, so the toggle shows the current instance value
        // whenever it opens. In the binding, the first argument, true, is the default the option
        // resets to, matching the field initializer. The controller shows values as True or False
        // and colours them by state.
        return (parentScreen) -> (YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Prevent Enderman Block Pickup Configuration Screen"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("Enderman Settings"))
                        .tooltip(Component.literal("Enderman Settings"))
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Prevent Enderman Block Movement"))
                                .description(OptionDescription.of(
                                        Component.literal(
                                                "Toggles whether Endermen will be prevented from picking up and placing down blocks. "
                                        ).append(
                                                Component.literal("Does not require a restart when using this screen through Mod Menu! ")
                                                        .withColor(TextColor.GREEN)
                                        ).append(
                                                Component.literal(
                                                                "Otherwise, " +
                                                                    "restart your client/server for changes to take effect."
                                                        )
                                                        .withColor(TextColor.GOLD)
                                        )
                                ))
                                .binding(
                                        true,
                                        () -> PEBPConfig.HANDLER.instance().isPreventBlockMovement(),
                                        newVal -> PEBPConfig.HANDLER.instance().setPreventBlockMovement(newVal)
                                )
                                .controller(opt -> BooleanControllerBuilder.create(opt)
                                        .formatValue(b -> Component.literal(b ? "True" : "False"))
                                        .coloured(true)
                                )
                                .build()
                        ).build()
                ).save(PEBPModMenu::save)
                .build()
                .generateScreen(parentScreen)
        );
    }

    /**
     * Registered as the screen's save action: it logs, then persists the in-memory instance
     * through the handler so the choice survives a restart.
     */
    private static void save() {
        PreventEndermanBlockPickup.LOGGER.info("Serialising the new config...");
        PEBPConfig.HANDLER.save();
    }
}
