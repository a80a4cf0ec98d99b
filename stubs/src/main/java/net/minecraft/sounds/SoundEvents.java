// Stand-in for Minecraft's SoundEvents: the sounds the mod plays. Those whose meaning is not
// certain are named after their field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11998_ = create("block.grindstone.use");
    public static final SoundEvent f_12018_ = create("entity.item.break");
    public static final SoundEvent f_12275_ = create("entity.player.levelup");
    public static final SoundEvent f_12307_ = create("entity.pillager.ambient");
    public static final SoundEvent f_12309_ = create("entity.pillager.death");
    public static final SoundEvent f_12310_ = create("entity.pillager.hurt");
    public static final SoundEvent f_12382_ = create("entity.skeleton.shoot");
    public static final SoundEvent f_12383_ = create("entity.skeleton.step");
    /**
     * These two locations are only the field names, not the game's sound ids, so anything keyed on
     * the id differs.
     */
    public static final SoundEvent f_12614_ = create("f_12614_");
    public static final SoundEvent f_12639_ = create("f_12639_");

    private static SoundEvent create(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
