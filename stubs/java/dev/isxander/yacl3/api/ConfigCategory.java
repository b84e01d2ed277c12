// Stands in for YACL's config category.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class ConfigCategory {
	public static ConfigCategory createBuilder() { return new ConfigCategory(); }

	public ConfigCategory name(Component name) { return this; }

	public ConfigCategory tooltip(Component tooltip) { return this; }

	/**
	 * The option is dropped here; YACL's builder adds it to the category.
	 */
	public ConfigCategory option(Option<?> option) { return this; }

	public ConfigCategory build() { return this; }
}
