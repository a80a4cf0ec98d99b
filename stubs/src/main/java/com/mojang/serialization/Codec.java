// Stand-in for Mojang's Codec: turns a value into JSON fields and back.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

public interface Codec<A> {
    JsonObject encode(A value);

    A decode(JsonObject json);

    /** A codec with no fields that always makes the supplied value. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            public JsonObject encode(A ignored) {
                return new JsonObject();
            }

            public A decode(JsonObject json) {
                return value.get();
            }
        };
    }
}
