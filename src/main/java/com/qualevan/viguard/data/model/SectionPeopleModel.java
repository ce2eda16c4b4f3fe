/*
 * Carries the people-search filter as Gson maps it from snake_case JSON keys: multi-select
 * attribute lists, a camera list, and single strings for similarity levels, colour exclusion, face
 * recognition and day/night. Every field is public, so callers may assign fields directly or go
 * through the getters and setters, which read and write the same fields with no checks or copying.
 * isEmpty inspects the fields by reflection and reports whether none of them has been set.
 */
package com.qualevan.viguard.data.model;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.List;

public class SectionPeopleModel {

    /**
     * Cameras the filter applies to; null leaves the field unset for isEmpty, while an empty list
     * counts as set.
     */
    @SerializedName("cameras")
    public List<CameraShortInfoModel> Cameras;

    /**
     * Each attribute list holds the chosen values as plain strings; nothing here restricts which
     * strings are allowed or removes duplicates.
     */
    @SerializedName("gender")
    public List<String> Gender;

    @SerializedName("age")
    public List<String> Age;

    @SerializedName("hair_style")
    public List<String> HairStyle;

    @SerializedName("hair_color")
    public List<String> HairColor;

    /**
     * Unlike the colour lists, this is a single string; it is stored and returned as received,
     * with no parsing in this class.
     */
    @SerializedName("exclude_hair_color_select")
    public String ExcludeHairColorSelect;

    @SerializedName("upper_garment")
    public List<String> UpperGarment;

    @SerializedName("upper_color")
    public List<String> UpperColor;

    @SerializedName("exclude_upper_color_select")
    public String ExcludeUpperColorSelect;

    @SerializedName("lower_garment")
    public List<String> LowerGarment;

    @SerializedName("lower_color")
    public List<String> LowerColor;

    @SerializedName("exclude_lower_color_select")
    public String ExcludeLowerColorSelect;

    @SerializedName("belongings")
    public List<String> Belongings;

    @SerializedName("sunglasses")
    public List<String> Sunglasses;

    @SerializedName("face_mask")
    public List<String> FaceMask;

    @SerializedName("skin_color")
    public List<String> SkinColor;

    @SerializedName("beard")
    public List<String> Beard;

    /**
     * Similarity settings are kept as strings, not numbers, so any conversion or range check
     * happens outside this class; there is one such string for each attribute list from gender
     * down to beard.
     */
    @SerializedName("gender_similarity")
    public String GenderSimilarity;

    @SerializedName("age_similarity")
    public String AgeSimilarity;

    @SerializedName("hair_style_similarity")
    public String HairStyleSimilarity;

    @SerializedName("hair_color_similarity")
    public String HairColorSimilarity;

    @SerializedName("upper_garment_similarity")
    public String UpperGarmentSimilarity;

    @SerializedName("upper_color_similarity")
    public String UpperColorSimilarity;

    @SerializedName("lower_garment_similarity")
    public String LowerGarmentSimilarity;

    @SerializedName("lower_color_similarity")
    public String LowerColorSimilarity;

    @SerializedName("belongings_similarity")
    public String BelongingsSimilarity;

    @SerializedName("sunglasses_similarity")
    public String SunglassesSimilarity;

    @SerializedName("face_mask_similarity")
    public String FaceMaskSimilarity;

    @SerializedName("skin_color_similarity")
    public String SkinColorSimilarity;

    @SerializedName("beard_similarity")
    public String BeardSimilarity;

    /**
     * A single string setting, not a list; like every other field it stays null until JSON or a
     * setter supplies it.
     */
    @SerializedName("face_recognition")
    public String FaceRecognition;

    @SerializedName("day_night")
    public String DayNight;

    /**
     * Direction is a list, and unlike the other attribute lists it has no matching similarity
     * string.
     */
    @SerializedName("direction")
    public List<String> Direction;

    /**
     * The accessors below are plain reads and writes of the public fields: a setter stores the
     * caller's list reference itself, so later changes to that list show through the getter.
     */
    public List<CameraShortInfoModel> getCameras() {
        return Cameras;
    }

    public void setCameras(List<CameraShortInfoModel> cameras) {
        Cameras = cameras;
    }

    public List<String> getGender() {
        return Gender;
    }

    public void setGender(List<String> gender) {
        Gender = gender;
    }

    public List<String> getAge() {
        return Age;
    }

    public void setAge(List<String> age) {
        Age = age;
    }

    public List<String> getHairStyle() {
        return HairStyle;
    }

    public void setHairStyle(List<String> hairStyle) {
        HairStyle = hairStyle;
    }

    public List<String> getHairColor() {
        return HairColor;
    }

    public void setHairColor(List<String> hairColor) {
        HairColor = hairColor;
    }

    public String getExcludeHairColorSelect() {
        return ExcludeHairColorSelect;
    }

    public void setExcludeHairColorSelect(String excludeHairColorSelect) {
        ExcludeHairColorSelect = excludeHairColorSelect;
    }

    public List<String> getUpperGarment() {
        return UpperGarment;
    }

    public void setUpperGarment(List<String> upperGarment) {
        UpperGarment = upperGarment;
    }

    public List<String> getUpperColor() {
        return UpperColor;
    }

    public void setUpperColor(List<String> upperColor) {
        UpperColor = upperColor;
    }

    public String getExcludeUpperColorSelect() {
        return ExcludeUpperColorSelect;
    }

    public void setExcludeUpperColorSelect(String excludeUpperColorSelect) {
        ExcludeUpperColorSelect = excludeUpperColorSelect;
    }

    public List<String> getLowerGarment() {
        return LowerGarment;
    }

    public void setLowerGarment(List<String> lowerGarment) {
        LowerGarment = lowerGarment;
    }

    public List<String> getLowerColor() {
        return LowerColor;
    }

    public void setLowerColor(List<String> lowerColor) {
        LowerColor = lowerColor;
    }

    public String getExcludeLowerColorSelect() {
        return ExcludeLowerColorSelect;
    }

    public void setExcludeLowerColorSelect(String excludeLowerColorSelect) {
        ExcludeLowerColorSelect = excludeLowerColorSelect;
    }

    public List<String> getBelongings() {
        return Belongings;
    }

    public void setBelongings(List<String> belongings) {
        Belongings = belongings;
    }

    public List<String> getSunglasses() {
        return Sunglasses;
    }

    public void setSunglasses(List<String> sunglasses) {
        Sunglasses = sunglasses;
    }

    public List<String> getFaceMask() {
        return FaceMask;
    }

    public void setFaceMask(List<String> faceMask) {
        FaceMask = faceMask;
    }

    public List<String> getSkinColor() {
        return SkinColor;
    }

    public void setSkinColor(List<String> skinColor) {
        SkinColor = skinColor;
    }

    public List<String> getBeard() {
        return Beard;
    }

    public void setBeard(List<String> beard) {
        Beard = beard;
    }

    public String getGenderSimilarity() {
        return GenderSimilarity;
    }

    public void setGenderSimilarity(String genderSimilarity) {
        GenderSimilarity = genderSimilarity;
    }

    public String getAgeSimilarity() {
        return AgeSimilarity;
    }

    public void setAgeSimilarity(String ageSimilarity) {
        AgeSimilarity = ageSimilarity;
    }

    public String getHairStyleSimilarity() {
        return HairStyleSimilarity;
    }

    public void setHairStyleSimilarity(String hairStyleSimilarity) {
        HairStyleSimilarity = hairStyleSimilarity;
    }

    public String getHairColorSimilarity() {
        return HairColorSimilarity;
    }

    public void setHairColorSimilarity(String hairColorSimilarity) {
        HairColorSimilarity = hairColorSimilarity;
    }

    public String getUpperGarmentSimilarity() {
        return UpperGarmentSimilarity;
    }

    public void setUpperGarmentSimilarity(String upperGarmentSimilarity) {
        UpperGarmentSimilarity = upperGarmentSimilarity;
    }

    public String getUpperColorSimilarity() {
        return UpperColorSimilarity;
    }

    public void setUpperColorSimilarity(String upperColorSimilarity) {
        UpperColorSimilarity = upperColorSimilarity;
    }

    public String getLowerGarmentSimilarity() {
        return LowerGarmentSimilarity;
    }

    public void setLowerGarmentSimilarity(String lowerGarmentSimilarity) {
        LowerGarmentSimilarity = lowerGarmentSimilarity;
    }

    public String getLowerColorSimilarity() {
        return LowerColorSimilarity;
    }

    public void setLowerColorSimilarity(String lowerColorSimilarity) {
        LowerColorSimilarity = lowerColorSimilarity;
    }

    public String getBelongingsSimilarity() {
        return BelongingsSimilarity;
    }

    public void setBelongingsSimilarity(String belongingsSimilarity) {
        BelongingsSimilarity = belongingsSimilarity;
    }

    public String getSunglassesSimilarity() {
        return SunglassesSimilarity;
    }

    public void setSunglassesSimilarity(String sunglassesSimilarity) {
        SunglassesSimilarity = sunglassesSimilarity;
    }

    public String getFaceMaskSimilarity() {
        return FaceMaskSimilarity;
    }

    public void setFaceMaskSimilarity(String faceMaskSimilarity) {
        FaceMaskSimilarity = faceMaskSimilarity;
    }

    public String getSkinColorSimilarity() {
        return SkinColorSimilarity;
    }

    public void setSkinColorSimilarity(String skinColorSimilarity) {
        SkinColorSimilarity = skinColorSimilarity;
    }

    public String getBeardSimilarity() {
        return BeardSimilarity;
    }

    public void setBeardSimilarity(String beardSimilarity) {
        BeardSimilarity = beardSimilarity;
    }

    public String getFaceRecognition() {
        return FaceRecognition;
    }

    public void setFaceRecognition(String faceRecognition) {
        FaceRecognition = faceRecognition;
    }

    public String getDayNight() {
        return DayNight;
    }

    public void setDayNight(String dayNight) {
        DayNight = dayNight;
    }

    public List<String> getDirection() {
        return Direction;
    }

    public void setDirection(List<String> direction) {
        Direction = direction;
    }

    /**
     * Returns true only when every field declared in this class is null, checking them in
     * reflection order and stopping at the first non-null one. A new instance with nothing set
     * gives true; setting Gender to an empty list gives false, since only null counts as unset.
     */
    public boolean isEmpty() {
        // getDeclaredFields covers only the fields declared by the runtime class, so on a subclass
        // instance it would check the subclass's own fields and not these.
        Field[] declaredFields = this.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            try {
                // Needed for fields that are not public; the public fields here can be read
                // without it.
                field.setAccessible(true);
                Object value = field.get(this);
                if (value != null) {
                    return false;
                }
            } catch (Exception e) {
                // A field whose read throws is reported on standard output and skipped, so it is
                // treated as unset and the loop moves on.
                System.out.println("Exception occured in processing");
            }
        }
        // Reached only when no readable field held a value.
        return true;
    }
}
