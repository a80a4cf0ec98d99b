// Stand-in for Minecraft's Player: an inventory, an open menu and the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder m_36340_() {
        // Lacks luck, armor and other living attributes Minecraft gives players.
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D).m_22266_(Attributes.f_22283_);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // Records every message, ignoring whether it targets the action bar.
        messages.add(message);
    }
}
