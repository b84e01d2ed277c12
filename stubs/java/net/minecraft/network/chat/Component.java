// Stands in for Minecraft's chat text; only the renderer reads it.
package net.minecraft.network.chat;

public class Component {
	public static Component literal(String text) { return new Component(); }

	public Component append(Component sibling) { return this; }

	public Component withColor(TextColor color) { return this; }
}
