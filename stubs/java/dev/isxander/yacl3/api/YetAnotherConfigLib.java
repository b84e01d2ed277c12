// Stands in for YACL's screen builder; only the renderer draws it.
package dev.isxander.yacl3.api;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
	public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

	public YetAnotherConfigLib title(Component title) { return this; }

	public YetAnotherConfigLib category(ConfigCategory category) { return this; }

	public YetAnotherConfigLib save(Runnable saveFunction) { return this; }

	public YetAnotherConfigLib build() { return this; }

	/**
	 * Returns an empty screen; YACL's screen shows the categories and runs the save function.
	 */
	public Screen generateScreen(Screen parent) { return new Screen(); }
}
