/*
 * Reports how many promotions of one type were loaded, pairing the type with a count.
 */
package com.fennerel.connect.events;

public class OnPromotionsLoaded {

    private PromotionType mPromotionType;
    /**
     * Boxed, so a sender may pass null; unboxing it without a check would throw.
     */
    private Integer mNumberOfPromotions;



    public OnPromotionsLoaded(PromotionType promotionType, Integer numberOfPromotions){
        this.mPromotionType = promotionType;
        this.mNumberOfPromotions = numberOfPromotions;
    }

    public Integer getNumberOfPromotions(){
        return mNumberOfPromotions;
    }

    public PromotionType getPromotionType() {
        return mPromotionType;
    }

    public enum PromotionType{
        OTC,
        FOBT,
        ERROR
    }
}
