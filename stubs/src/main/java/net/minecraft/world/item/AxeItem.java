// Stand-in for Minecraft's AxeItem, made like the stand-in's SwordItem.
package net.minecraft.world.item;

public class AxeItem extends Item {
    private final float attackDamage;

    public AxeItem(float attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage;
    }

    public float m_41008_() {
        return attackDamage;
    }
}
