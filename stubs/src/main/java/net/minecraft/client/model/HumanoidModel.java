// Stand-in for Minecraft's HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * Keeps the root whole and looks nothing up, while the game's constructor fetches the head, body
 * and limb parts from it.
 */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }
}
