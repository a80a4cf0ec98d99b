// Stand-in for Mojang's datafixers Type: only passed along (as null) when building a block entity type.
package com.mojang.datafixers.types;

public interface Type<A> {
}
