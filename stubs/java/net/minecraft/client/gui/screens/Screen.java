// Stands in for Minecraft's screen; only the renderer draws it.
package net.minecraft.client.gui.screens;

public class Screen {}
