package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

/**
 * Stand-in for Minecraft's PersistentStateType: the saved data's id, how to make it new and its
 * codec. The data-fix type is kept but not used.
 */
public record class_10741<T extends class_18>(String id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
}
