package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Stand-in for Minecraft's PacketCodec: writes a value to a buffer and reads it back.
 */
public interface class_9139<B, V> {
	void encode(B buffer, V value);

	V decode(B buffer);

	/**
	 * The encoder here takes the buffer first, while Minecraft's PacketCodec.of takes the value
	 * first.
	 */
	static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			@Override
			public void encode(B buffer, V value) {
				encoder.accept(buffer, value);
			}

			@Override
			public V decode(B buffer) {
				return decoder.apply(buffer);
			}
		};
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<? super C, T1> from, Function<? super T1, ? extends C> to) {
		return of((buffer, value) -> codec.encode(buffer, from.apply(value)), buffer -> to.apply(codec.decode(buffer)));
	}
}
