package net.minecraft;

/**
 * Stand-in for Minecraft's PacketCodecs: a long as eight bytes.
 */
public final class class_9135 {
	public static final class_9139<class_9129, Long> field_54505 =
			class_9139.of((buffer, value) -> buffer.bytes.putLong(value), buffer -> buffer.bytes.getLong());
}
