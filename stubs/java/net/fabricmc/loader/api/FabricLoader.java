// Stands in for Fabric Loader's API: the game folder's config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	public static FabricLoader getInstance() { return new FabricLoader(); }

	public Path getConfigDir() { return Path.of(System.getProperty("fabric.gameDir", "")).resolve("config"); }
}
