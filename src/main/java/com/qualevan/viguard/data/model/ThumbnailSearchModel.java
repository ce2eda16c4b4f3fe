/*
 * Groups the face, people and vehicle filter sections into one object that Gson maps to the
 * section_face, section_people and section_vehicle keys. The no-argument constructor fills all
 * three sections with fresh instances, while the three-argument constructor stores whatever
 * references it is given, nulls included. isEmpty checks only whether each section reference is
 * null, not whether the sections themselves hold values.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

public class ThumbnailSearchModel {

    @SerializedName("section_face")
    private SectionFaceModel sectionFaceModel;

    @SerializedName("section_people")
    private SectionPeopleModel sectionPeopleModel;

    @SerializedName("section_vehicle")
    private SectionVehicleModel sectionVehicleModel;

    /**
     * Because all three sections are non-null after this, isEmpty on a new instance returns false,
     * even though the people and vehicle sections' own isEmpty would return true.
     */
    public ThumbnailSearchModel() {
        sectionFaceModel = new SectionFaceModel();
        sectionPeopleModel = new SectionPeopleModel();
        sectionVehicleModel = new SectionVehicleModel();
    }

    public ThumbnailSearchModel(SectionFaceModel sectionFaceModel, SectionPeopleModel sectionPeopleModel, SectionVehicleModel sectionVehicleModel) {
        this.sectionFaceModel = sectionFaceModel;
        this.sectionPeopleModel = sectionPeopleModel;
        this.sectionVehicleModel = sectionVehicleModel;
    }

    public SectionFaceModel getSectionFaceModel() {
        return sectionFaceModel;
    }

    public void setSectionFaceModel(SectionFaceModel sectionFaceModel) {
        this.sectionFaceModel = sectionFaceModel;
    }

    public SectionPeopleModel getSectionPeopleModel() {
        return sectionPeopleModel;
    }

    public void setSectionPeopleModel(SectionPeopleModel sectionPeopleModel) {
        this.sectionPeopleModel = sectionPeopleModel;
    }

    public SectionVehicleModel getSectionVehicleModel() {
        return sectionVehicleModel;
    }

    public void setSectionVehicleModel(SectionVehicleModel sectionVehicleModel) {
        this.sectionVehicleModel = sectionVehicleModel;
    }

    /**
     * True only when all three section references are null, for example after each section is set
     * to null or the object is built with three nulls; it does not call the sections' isEmpty.
     */
    public boolean isEmpty() {
        Field[] declaredFields = this.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    return false;
                }
            } catch (Exception e) {
                System.out.println("Exception occured in processing");
            }
        }
        return true;
    }
}
