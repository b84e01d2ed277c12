/*
 * Holds the mod's single setting and the static handler that reads and writes it as pretty-printed
 * JSON5 in the Fabric config directory. The startup class loads it, the config screen saves it,
 * and both goal mixins read the flag through HANDLER.instance() on every check, so they all share
 * one in-memory object.
 */
package elrilio.prevent_enderman_block_pickup.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import elrilio.prevent_enderman_block_pickup.PreventEndermanBlockPickup;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

public class PEBPConfig {
    /**
     * The handler is built for this class, so fields marked SerialEntry become keys in the file;
     * the identifier's namespace comes from MOD_ID.
     */
    public static ConfigClassHandler<PEBPConfig> HANDLER = ConfigClassHandler.createBuilder(PEBPConfig.class).id(
            Identifier.fromNamespaceAndPath(
                    PreventEndermanBlockPickup.MOD_ID,
                    "elrilio.prevent_enderman_blockpickup"
            )
    ).serializer(handler ->
            GsonConfigSerializerBuilder.create(handler)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("prevent_enderman_block_pickup.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build()
    ).build();

    /**
     * The initializer makes true the value until a loaded file says otherwise, so block movement
     * is blocked by default.
     */
    @SerialEntry(comment =
            "Toggles whether Endermen will be prevented from picking up and placing down blocks. "
    + "Does not require a restart when using the YACL config screen through Mod Menu; "
    + "Otherwise, restart your client/server for changes to take effect.")
    private boolean preventBlockMovement = true;

    public boolean isPreventBlockMovement() {
        return this.preventBlockMovement;
    }

    public void setPreventBlockMovement(boolean preventBlockMovement) {
        this.preventBlockMovement = preventBlockMovement;
    }
}
