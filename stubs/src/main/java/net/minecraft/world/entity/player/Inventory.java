// Stand-in for Minecraft's Inventory: the player's 36 slots (0-8 the hotbar).
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }
}
