/*
 * Launches the mod once into a temporary game folder, then uses stub endermen to check that the
 * prevent setting stops both pickup and placement. It also checks that the first start writes the
 * commented defaults and that a broken file fails to load without changing the value. All tests
 * share one config instance, so the @After hook switches prevention back on after each test.
 */
package elrilio.prevent_enderman_block_pickup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import elrilio.prevent_enderman_block_pickup.config.PEBPConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.world.entity.monster.EnderMan;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class PreventEndermanBlockPickupTest {
    private static Path configFile;
    private static String firstFile;

    @BeforeClass
    public static void launch() throws Exception {
        Path gameDir = Files.createTempDirectory("game");
        // Set before launch because the stub FabricLoader reads the config folder from this
        // property.
        System.setProperty("fabric.gameDir", gameDir.toString());
        Knot.launch();
        configFile = gameDir.resolve("config/prevent_enderman_block_pickup.json5");
        // Read right after launch, before any test rewrites the file, so the defaults test holds
        // in any order.
        firstFile = Files.readString(configFile);
    }

    @After
    public void preventAgain() {
        PEBPConfig.HANDLER.instance().setPreventBlockMovement(true);
    }

    @Test
    public void whilePreventedAnEndermanNeitherTakesNorPlaces() {
        EnderMan enderMan = new EnderMan();
        enderMan.aiStep();
        assertFalse(enderMan.isCarryingBlock());
        PEBPConfig.HANDLER.instance().setPreventBlockMovement(false);
        // Allowed for one step, the enderman picks a block up; once prevented again, the next step
        // cannot place it, so it still carries the block.
        enderMan.aiStep();
        PEBPConfig.HANDLER.instance().setPreventBlockMovement(true);
        enderMan.aiStep();
        assertTrue(enderMan.isCarryingBlock());
    }

    @Test
    public void theFirstStartWritesTheDefaultsWithTheComment() {
        assertTrue(firstFile, firstFile.matches("(?s)\\{\\n  // Toggles whether Endermen .*\\n  \"preventBlockMovement\": true\\n}"));
    }

    @Test
    public void setToFalseInTheFileAnEndermanTakesAndPlacesAtOnce() throws Exception {
        Files.writeString(configFile, "{\n  // a comment\n  \"preventBlockMovement\": false\n}");
        assertTrue(PEBPConfig.HANDLER.load());
        EnderMan enderMan = new EnderMan();
        enderMan.aiStep();
        assertTrue(enderMan.isCarryingBlock());
        enderMan.aiStep();
        assertFalse(enderMan.isCarryingBlock());
    }

    @Test
    public void anUnreadableFileAnswersFalseAndKeepsTheValue() throws Exception {
        Files.writeString(configFile, "{\"preventBlockMovement\": false,");
        assertFalse(PEBPConfig.HANDLER.load());
        assertTrue(PEBPConfig.HANDLER.instance().isPreventBlockMovement());
    }
}
