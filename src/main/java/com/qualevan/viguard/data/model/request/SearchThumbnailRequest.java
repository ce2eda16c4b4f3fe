/*
 * Request body for a thumbnail search over a UTC time window with a page size. The constructor
 * flattens a ThumbnailSearchModel into its face, people and vehicle sections. With no annotations,
 * the JSON keys are the snake_case field names themselves.
 */
package com.qualevan.viguard.data.model.request;

import com.qualevan.viguard.data.model.SectionFaceModel;
import com.qualevan.viguard.data.model.SectionPeopleModel;
import com.qualevan.viguard.data.model.SectionVehicleModel;
import com.qualevan.viguard.data.model.ThumbnailSearchModel;

public class SearchThumbnailRequest {
    /**
     * Window start, paired with dateutc_to. The unit is whatever the caller passes; no conversion
     * happens here.
     */
    private long dateutc_from;

    private long dateutc_to;

    private int page_size;

    private SectionFaceModel section_face;

    private SectionPeopleModel section_people;

    private SectionVehicleModel section_vehicle;

    /**
     * thumbnailSearchModel must be non-null, because its three getters are called directly. A
     * section that the model returns as null stays null here and is omitted by Gson's default
     * output.
     */
    public SearchThumbnailRequest(long dateutc_from, long dateutc_to, int page_size, ThumbnailSearchModel thumbnailSearchModel) {
        this.dateutc_from = dateutc_from;
        this.dateutc_to = dateutc_to;
        this.page_size = page_size;
        this.section_face = thumbnailSearchModel.getSectionFaceModel();
        this.section_people = thumbnailSearchModel.getSectionPeopleModel();
        this.section_vehicle = thumbnailSearchModel.getSectionVehicleModel();
    }
}
