// Stands in for YACL's boolean controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class BooleanControllerBuilder {
	public static BooleanControllerBuilder create(Option<Boolean> option) { return new BooleanControllerBuilder(); }

	/**
	 * The formatter is dropped; YACL uses it to show the value as text.
	 */
	public BooleanControllerBuilder formatValue(Function<Boolean, Component> formatter) { return this; }

	public BooleanControllerBuilder coloured(boolean coloured) { return this; }
}
