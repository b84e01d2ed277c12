// Stands in for YACL's option.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class Option<T> {
	public static <T> Option<T> createBuilder() { return new Option<>(); }

	public Option<T> name(Component name) { return this; }

	public Option<T> description(OptionDescription description) { return this; }

	/**
	 * Dropped here; YACL keeps the getter and setter to read and write the value.
	 */
	public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) { return this; }

	public Option<T> controller(Function<Option<T>, ?> controller) { return this; }

	public Option<T> build() { return this; }
}
