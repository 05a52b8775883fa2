/*
 * Immutable pairing of one user with that user's cases, as returned for each user by the
 * status-wide case lookup.
 */
package com.cisco.coding.challenge.usercasesservice.domain.model;

import static lombok.AccessLevel.PRIVATE;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Getter
@Builder
@AllArgsConstructor(access = PRIVATE)
@FieldDefaults(makeFinal = true, level = PRIVATE)
public class UserCases {

    User user;
    List<Case> cases;

}
