package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for DataFixerUpper's Codec: encodes a value to gson's JsonElement and decodes it back.
 */
public record Codec<A>(Function<A, JsonElement> encode, Function<JsonElement, A> decode) {
	public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);
	/**
	 * Gson throws on a wrong JSON type here, where DataFixerUpper's decoders return an error
	 * result.
	 */
	public static final Codec<Long> LONG = new Codec<>(JsonPrimitive::new, JsonElement::getAsLong);

	public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
		return new Codec<>(map -> {
			JsonObject json = new JsonObject();
			map.forEach((key, value) -> json.add(keys.encode.apply(key).getAsString(), values.encode.apply(value)));
			return json;
		}, json -> {
			Map<K, V> map = new HashMap<>();
			json.getAsJsonObject().entrySet().forEach(entry ->
					map.put(keys.decode.apply(new JsonPrimitive(entry.getKey())), values.decode.apply(entry.getValue())));
			return map;
		});
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}
