// Stands in for YACL's Gson serializer, its own builder here.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;

public class GsonConfigSerializerBuilder<T> {
	private final ConfigClassHandler<T> handler;
	private Path path;
	private Function<GsonBuilder, GsonBuilder> gsonBuilder = Function.identity();
	private boolean json5;

	private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) { this.handler = handler; }

	public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) { return new GsonConfigSerializerBuilder<>(handler); }

	public GsonConfigSerializerBuilder<T> setPath(Path path) {
		this.path = path;
		return this;
	}

	public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> gsonBuilder) {
		this.gsonBuilder = this.gsonBuilder.andThen(gsonBuilder);
		return this;
	}

	public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
		this.json5 = json5;
		return this;
	}

	public GsonConfigSerializerBuilder<T> build() { return this; }

	public void save() {
		T instance = this.handler.instance();
		String json = this.gsonBuilder.apply(new GsonBuilder()).create().toJson(instance);
		for (Field field : instance.getClass().getDeclaredFields()) {
			SerialEntry entry = field.getAnnotation(SerialEntry.class);
			if (this.json5 && entry != null) {
				json = json.replaceFirst("(?m)^(\\s*)(\"" + field.getName() + "\":)", "$1// " + Matcher.quoteReplacement(entry.comment()) + "\n$1$2");
			}
		}
		try {
			Files.createDirectories(this.path.getParent());
			Files.writeString(this.path, json);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The whole file is parsed before the instance takes any of its values, so a broken file changes none. */
	public boolean load() {
		T instance = this.handler.instance();
		try {
			if (Files.notExists(this.path)) {
				this.save();
			}
			try (Reader reader = Files.newBufferedReader(this.path)) {
				this.gsonBuilder.apply(new GsonBuilder()).registerTypeAdapter(instance.getClass(), (InstanceCreator<T>) type -> instance).create()
						.fromJson(JsonParser.parseReader(reader), instance.getClass());
			}
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}
}
