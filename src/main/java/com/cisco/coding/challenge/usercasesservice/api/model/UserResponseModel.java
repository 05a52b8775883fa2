/*
 * Maps a domain User to the id, names and email sent back by the user endpoints.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.domain.model.Case;
import com.cisco.coding.challenge.usercasesservice.domain.model.User;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public record UserResponseModel(Integer id, String firstName, String lastName, String email) {

    public static UserResponseModel of(final User user) {
        return new UserResponseModel(
                user.getId(),
                user.getFirstName(),
                user.getLastName(),
                user.getEmail()
        );
    }

    /**
     * A null list is treated as empty through Optional.ofNullable, so the result is never null.
     */
    private static List<CaseResponseModel> mapCases(final List<Case> cases) {
        return Optional.ofNullable(cases).stream()
                .flatMap(Collection::stream)
                .map(CaseResponseModel::of)
                .toList();
    }

}
