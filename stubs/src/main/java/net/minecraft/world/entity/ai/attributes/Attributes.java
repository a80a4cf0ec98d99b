// Stand-in for Minecraft's Attributes: the ones the mod reads or sets.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22276_ = register("max_health", 20.0D);
    public static final Attribute f_22277_ = register("follow_range", 32.0D);
    public static final Attribute f_22278_ = register("knockback_resistance", 0.0D);
    public static final Attribute f_22279_ = register("movement_speed", 0.7D);
    public static final Attribute f_22281_ = register("attack_damage", 2.0D);
    public static final Attribute f_22283_ = register("attack_speed", 4.0D);
    public static final Attribute f_22284_ = register("armor", 0.0D);

    private static Attribute register(String name, double defaultValue) {
        // Plain attributes with no minimum or maximum; Minecraft's clamp their values.
        Attribute attribute = new Attribute("attribute.name.generic." + name, defaultValue);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("generic." + name), attribute);
        return attribute;
    }
}
