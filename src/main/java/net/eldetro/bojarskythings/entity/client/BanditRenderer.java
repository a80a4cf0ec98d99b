package net.eldetro.bojarskythings.entity.client;

import net.eldetro.bojarskythings.entity.custom.BanditEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Client-only renderer for the plain bandit. It is built the same way as BanditArcherRenderer and
 * differs only in its texture.
 */
public class BanditRenderer extends HumanoidMobRenderer<BanditEntity, HumanoidModel<BanditEntity>> {

    // Define the texture for your Bandit entity.
    private static final ResourceLocation BANDIT_TEXTURE = new ResourceLocation("bojarskythings", "textures/entity/bandit.png");

    /**
     * Constructor for the BanditRenderer.
     *
     * @param context The EntityRendererProvider.Context provided by Forge.
     */
    public BanditRenderer(EntityRendererProvider.Context context) {
        // A shadow radius of 0.5 matches the 0.6-block-wide hitbox registered in ModEntities.
        super(context,
                // Create a basic HumanoidModel using the player model layer.
                // This model is designed for humanoid entities.
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)),
                // The shadow radius/size. Adjust as needed for your mob's visual size.
                0.5F);

        // Add armor layer: This allows the entity to render its equipped armor pieces.
        this.m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()
        ));

        // Add item in hand layer: This allows the entity to render items held in its hands.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));

    }

    /**
     * Returns the ResourceLocation of the texture for the given entity.
     *
     * @param entity The entity to get the texture for.
     * @return The texture ResourceLocation for the BanditEntity.
     */
    @Override
    public ResourceLocation m_5478_(BanditEntity entity) {
        // Every bandit shares this single texture, and nothing about the entity is consulted.
        return BANDIT_TEXTURE;
    }
}
