// Stand-in for Forge's ForgeRegistries: every registry the mod reads or registers into.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = create(Keys.BLOCKS, "air");
    public static final IForgeRegistry<Item> ITEMS = create(Keys.ITEMS, "air");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create(Keys.MOB_EFFECTS, null);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = create(Keys.ENCHANTMENTS, null);
    /**
     * No default id is set, so an unknown id gives null in this stub, where the vanilla entity
     * type registry that Forge wraps falls back to the pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create(Keys.ENTITY_TYPES, null);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create(Keys.BLOCK_ENTITY_TYPES, null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create(Keys.MENU_TYPES, null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = create(Keys.ATTRIBUTES, null);
    private static final IForgeRegistry<?> CREATIVE_MODE_TABS = create(Registries.f_279569_, null);
    private static final IForgeRegistry<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZER_REGISTRY = create(Keys.BIOME_MODIFIER_SERIALIZERS, null);
    public static final Supplier<IForgeRegistry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = () -> BIOME_MODIFIER_SERIALIZER_REGISTRY;

    private static <T> IForgeRegistry<T> create(ResourceKey<Registry<T>> key, String defaultKey) {
        ForgeRegistry<T> registry = new ForgeRegistry<>(key, defaultKey == null ? null : new ResourceLocation(defaultKey));
        ALL.put(key.location(), registry);
        return registry;
    }

    public static ForgeRegistry<?> byKey(ResourceKey<? extends Registry<?>> key) {
        ForgeRegistry<?> registry = ALL.get(key.location());
        if (registry == null) throw new IllegalArgumentException("No registry " + key.location());
        return registry;
    }

    /** Every registry, blocks first, then items, then the rest. */
    public static Collection<ForgeRegistry<?>> all() {
        return ALL.values();
    }

    public static class Keys {
        public static final ResourceKey<Registry<Block>> BLOCKS = key("block");
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = key("enchantment");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
        public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("menu");
        public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = key("attribute");
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS = key("forge:biome_modifier_serializers");
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = key("forge:biome_modifier");

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.createRegistryKey(new ResourceLocation(name));
        }
    }
}
