// Stand-in for Minecraft's Mob: goals, equipment drop chances, spawning and its loot table.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    /** Goals are registered only on the server. */
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    protected void m_8099_() {
    }

    public GoalSelector goalSelector() {
        return f_21345_;
    }

    public GoalSelector targetSelector() {
        return f_21346_;
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        // Returns the data unchanged; Minecraft also randomizes follow range and handedness.
        return spawnData;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float getEquipmentDropChance(EquipmentSlot slot) {
        return dropChances.getOrDefault(slot, 0.085F);
    }

    protected ResourceLocation m_7582_() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
        return new ResourceLocation(id.m_135827_(), "entities/" + id.getPath());
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    /** A spawner may place a mob anywhere; otherwise it needs a block to stand on. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Any non-air block below counts here; Minecraft asks that block whether the type may
        // spawn on it.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }
}
