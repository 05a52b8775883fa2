/*
 * Pairs one user with that user's cases for the cases-by-status listing, mapping the user and each
 * case through their own response models.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.domain.model.UserCases;

import java.util.List;

public record UserCasesResponseModel(UserResponseModel user, List<CaseResponseModel> cases) {

    public static UserCasesResponseModel of( final UserCases userCases){
        return new UserCasesResponseModel(
                UserResponseModel.of(userCases.getUser()),
                userCases.getCases().stream().map(CaseResponseModel::of).toList()
        );
    }
}
