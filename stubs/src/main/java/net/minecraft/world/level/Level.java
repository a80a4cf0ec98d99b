// Stand-in for Minecraft's Level: blocks, block entities, entities, time and difficulty held in
// memory; sounds and particles are kept in lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public RandomSource f_46441_ = RandomSource.create();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Puts a state at a position. The old block's onRemove runs first (it still sees its block
     * entity); a block that makes block entities then gets a new one, which is loaded.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: neighbours get no updates and the new block's onPlace never runs,
        // unlike the game.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity existing = m_7702_(pos);
        if (existing != null) {
            existing.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.m_142194_(pos, state);
            if (created != null) {
                created.m_142339_(this);
                blockEntities.put(pos, created);
                created.onLoad();
            }
        }
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored: nothing drops and no break effects play, unlike the game.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }

    /**
     * Empty here; the game notifies nearby comparators.
     */
    public void m_46717_(BlockPos pos, Block block) {
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public long m_46467_() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Night runs from 13000 to 23000 within each day of 24000 ticks. */
    public boolean m_46462_() {
        // The game decides night from sky darkening, not from this fixed range.
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public boolean m_7967_(Entity entity) {
        // Always accepts, even a duplicate, where the game can refuse an entity.
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
