// Stands in for YACL's config handler, its own builder here.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

public class ConfigClassHandler<T> {
	private final T instance;
	private GsonConfigSerializerBuilder<T> serializer;

	private ConfigClassHandler(Class<T> type) {
		try {
			this.instance = type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static <T> ConfigClassHandler<T> createBuilder(Class<T> type) { return new ConfigClassHandler<>(type); }

	/**
	 * The id is dropped here; YACL's handler keeps it as the config's identifier.
	 */
	public ConfigClassHandler<T> id(Identifier id) { return this; }

	public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder<T>> serializer) {
		this.serializer = serializer.apply(this);
		return this;
	}

	public ConfigClassHandler<T> build() { return this; }

	public T instance() { return this.instance; }

	public boolean load() { return this.serializer.load(); }

	public void save() { this.serializer.save(); }
}
