// Stands in for Minecraft's text colours.
package net.minecraft.network.chat;

public enum TextColor { GREEN, GOLD }
