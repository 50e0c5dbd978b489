package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/**
 * Stand-in for DataFixerUpper's RecordCodecBuilder: an object codec built from its fields; one field
 * is all the callers need.
 */
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		public <F1> Group<O, F1> group(RecordCodecBuilder<O, F1> first) {
			return new Group<>(first);
		}
	}

	public record Group<O, F1>(RecordCodecBuilder<O, F1> first) {
		/**
		 * The instance goes unused, unlike DataFixerUpper; the codec handles only this one field,
		 * in JSON objects.
		 */
		public Codec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
			MapCodec<F1> field = first.field();
			return new Codec<>(value -> {
				JsonObject json = new JsonObject();
				json.add(field.name(), field.codec().encode().apply(first.getter().apply(value)));
				return json;
			}, json -> constructor.apply(field.codec().decode().apply(json.getAsJsonObject().get(field.name()))));
		}
	}
}
