package net.eldetro.bojarskythings.entity.client;

import net.eldetro.bojarskythings.entity.custom.BanditArcherEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Client-only renderer that draws the archer with the humanoid model, worn armor and held items,
 * using one fixed texture.
 */
public class BanditArcherRenderer extends HumanoidMobRenderer<BanditArcherEntity, HumanoidModel<BanditArcherEntity>> {

    // Define the texture for your Bandit Archer entity.
    private static final ResourceLocation BANDIT_TEXTURE = new ResourceLocation("bojarskythings", "textures/entity/bandit_archer.png");

    /**
     * Constructor for the BanditArcherRenderer.
     *
     * @param context The EntityRendererProvider.Context provided by Forge.
     */
    public BanditArcherRenderer(EntityRendererProvider.Context context) {
        // The body, armor and held-item layers each take their own model or renderer from the
        // context. Layers draw in the order they are added, so the armor layer comes before the
        // held items.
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
     * @return The texture ResourceLocation for the BanditArcherEntity.
     */
    @Override
    public ResourceLocation m_5478_(BanditArcherEntity entity) {
        // The same texture is returned for every archer, so no per-entity state changes its look.
        // The file must exist under assets/bojarskythings.
        return BANDIT_TEXTURE;
    }
}
