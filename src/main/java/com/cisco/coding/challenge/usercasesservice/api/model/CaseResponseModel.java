/*
 * Flattens a domain Case into the JSON shape returned by the case endpoints, notes included.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.CaseStatus;

import java.util.List;

public record CaseResponseModel(Integer id, String title, String description, Integer severity, CaseStatus status, List<NoteResponseModel> notes) {

    /**
     * Each note goes through NoteResponseModel.of; getNotes must be non-null, since stream is
     * called on it directly.
     */
    public static CaseResponseModel of(final Case domainModel) {
        return new CaseResponseModel(
                domainModel.getId(),
                domainModel.getTitle(),
                domainModel.getDescription(),
                domainModel.getSeverity(),
                domainModel.getStatus(),
                domainModel.getNotes().stream()
                        .map(NoteResponseModel::of)
                        .toList()
        );
    }

}
