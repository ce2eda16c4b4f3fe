/*
 * Holds a person's appearance attributes: age, gender, hair, upper and lower garments with their
 * colors, and accessories. It also holds matching metadata such as id, status, expiry and
 * similarity. Every field is a plain string except age. getHead, getShirt and getTrousers each
 * join a fixed prefix with a style field and a color field into an underscore-separated key,
 * filling in a default style when only a color is known. getGender is the only plain getter that
 * replaces null, returning an empty string.
 */
package com.qualevan.viguard.data.model;

public class PeopleFeatureModel {
    private String matching_id;
    /**
     * Expiry is kept as a raw string; nothing here parses it.
     */
    private String expire_date;
    private String delete_type;
    private String matching_status;
    private String thumbnail_key;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int age;
    private String gender;
    private String hair_style;
    private String hair_color;
    private String exclude_hair_color_select;
    private String upper_garment;
    private String upper_color;
    private String exclude_upper_color_select;
    private String lower_garment;
    private String lower_color;
    private String exclude_lower_color_select;
    private String scarf;
    private String belongings;
    private String hat;
    private String glasses;
    private String face_mask;
    private String skin_color;
    private String beard;
    private String remarks;
    /**
     * Similarity is stored as text, not a number.
     */
    private String similarity;

    public String getMatching_id() {
        return matching_id;
    }

    public void setMatching_id(String matching_id) {
        this.matching_id = matching_id;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getDelete_type() {
        return delete_type;
    }

    public void setDelete_type(String delete_type) {
        this.delete_type = delete_type;
    }

    public String getMatching_status() {
        return matching_status;
    }

    public void setMatching_status(String matching_status) {
        this.matching_status = matching_status;
    }

    public String getThumbnail_key() {
        return thumbnail_key;
    }

    public void setThumbnail_key(String thumbnail_key) {
        this.thumbnail_key = thumbnail_key;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getHair_style() {
        return hair_style;
    }

    public void setHair_style(String hair_style) {
        this.hair_style = hair_style;
    }

    public String getHair_color() {
        return hair_color;
    }

    public void setHair_color(String hair_color) {
        this.hair_color = hair_color;
    }

    public String getExclude_hair_color_select() {
        return exclude_hair_color_select;
    }

    public void setExclude_hair_color_select(String exclude_hair_color_select) {
        this.exclude_hair_color_select = exclude_hair_color_select;
    }

    public String getUpper_garment() {
        return upper_garment;
    }

    public void setUpper_garment(String upper_garment) {
        this.upper_garment = upper_garment;
    }

    public String getUpper_color() {
        return upper_color;
    }

    public void setUpper_color(String upper_color) {
        this.upper_color = upper_color;
    }

    public String getExclude_upper_color_select() {
        return exclude_upper_color_select;
    }

    public void setExclude_upper_color_select(String exclude_upper_color_select) {
        this.exclude_upper_color_select = exclude_upper_color_select;
    }

    public String getLower_garment() {
        return lower_garment;
    }

    public void setLower_garment(String lower_garment) {
        this.lower_garment = lower_garment;
    }

    public String getLower_color() {
        return lower_color;
    }

    public void setLower_color(String lower_color) {
        this.lower_color = lower_color;
    }

    public String getExclude_lower_color_select() {
        return exclude_lower_color_select;
    }

    public void setExclude_lower_color_select(String exclude_lower_color_select) {
        this.exclude_lower_color_select = exclude_lower_color_select;
    }

    public String getScarf() {
        return scarf;
    }

    public void setScarf(String scarf) {
        this.scarf = scarf;
    }

    public String getBelongings() {
        return belongings;
    }

    public void setBelongings(String belongings) {
        this.belongings = belongings;
    }

    public String getHat() {
        return hat;
    }

    public void setHat(String hat) {
        this.hat = hat;
    }

    public String getGlasses() {
        return glasses;
    }

    public void setGlasses(String glasses) {
        this.glasses = glasses;
    }

    public String getFace_mask() {
        return face_mask;
    }

    public void setFace_mask(String face_mask) {
        this.face_mask = face_mask;
    }

    public String getSkin_color() {
        return skin_color;
    }

    public void setSkin_color(String skin_color) {
        this.skin_color = skin_color;
    }

    public String getBeard() {
        return beard;
    }

    public void setBeard(String beard) {
        this.beard = beard;
    }


    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or display it without a null
     * check.
     */
    public String getGender() {
        return gender == null ? "" : gender;
    }

    /**
     * Builds a head key: "hair", then the style if present, then the color. When a color exists
     * but no style, "long_hair" stands in for the style. Hyphens and spaces become underscores and
     * letter case is kept. Examples: style "short" with color "dark-brown" gives
     * "hair_short_dark_brown"; no style with color "black" gives "hair_long_hair_black"; both null
     * gives just "hair".
     */
    public String getHead() {
        StringBuilder builder = new StringBuilder();
        builder.append("hair");
        if (hair_style != null) {
            builder.append("_");
            builder.append(hair_style);
        }
        if (hair_color != null) {
            if (hair_style == null) {
                builder.append("_");
                builder.append("long_hair");
            }
            builder.append("_");
            builder.append(hair_color);
        }

        String result = builder.toString();
        // replaceAll takes a regex, but neither "-" nor " " is special there, so this gives the
        // same result as the literal replace used in the other two builders.
        result = result.replaceAll("-", "_");
        result = result.replaceAll(" ", "_");

        return result;
    }

    /**
     * Same pattern for the upper body, with prefix "skirt" and default style "long_sleeves".
     * Example: upper_garment "T-shirt" with upper_color "light blue" gives
     * "skirt_T_shirt_light_blue"; upper_color "red" alone gives "skirt_long_sleeves_red"; a
     * garment with no color adds no default.
     */
    public String getShirt() {
        StringBuilder builder = new StringBuilder();
        builder.append("skirt");
        if (upper_garment != null) {
            builder.append("_");
            builder.append(upper_garment);
        }
        if (upper_color != null) {
            if (upper_garment == null) {
                builder.append("_");
                builder.append("long_sleeves");
            }
            builder.append("_");
            builder.append(upper_color);
        }

        String result = builder.toString();
        result = result.replace("-", "_");
        result = result.replace(" ", "_");

        return result;
    }

    /**
     * Same pattern for the lower body, with prefix "lower" and default style "long". Example:
     * lower_color "navy blue" alone gives "lower_long_navy_blue"; lower_garment "short-pants"
     * alone gives "lower_short_pants".
     */
    public String getTrousers() {
        StringBuilder builder = new StringBuilder();
        builder.append("lower");
        if (lower_garment != null) {
            builder.append("_");
            builder.append(lower_garment);
        }
        if (lower_color != null) {
            if (lower_garment == null) {
                builder.append("_");
                builder.append("long");
            }
            builder.append("_");
            builder.append(lower_color);
        }

        String result = builder.toString();
        result = result.replace("-", "_");
        result = result.replace(" ", "_");

        return result;
    }
}
