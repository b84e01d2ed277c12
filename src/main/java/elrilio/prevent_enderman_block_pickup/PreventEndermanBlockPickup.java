/*
 * Mod entry point: at startup it loads the saved config through the shared handler, logs whether
 * that load worked, then logs a startup line built from the name and version constants.
 */
package elrilio.prevent_enderman_block_pickup;

import elrilio.prevent_enderman_block_pickup.config.PEBPConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreventEndermanBlockPickup implements ModInitializer {
    public static final String MOD_ID = "prevent-enderman-block-pickup";
    public static final String MOD_NAME = "Prevent Enderman Block Pickup";
    public static final String MOD_VERSION = "2.0.0";
    public static final String MINECRAFT_VERSION = "26.2";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    @Override
    public void onInitialize() {
        // The boolean returned by load() is used only to choose the log text; the handler's
        // instance is used either way.
        LOGGER.info("Deserialising the config... {}", PEBPConfig.HANDLER.load() ? "Succeeded" : "Failed");

        LOGGER.info("{} {} has been loaded on Minecraft {}!", MOD_NAME, MOD_VERSION, MINECRAFT_VERSION);
    }
}
