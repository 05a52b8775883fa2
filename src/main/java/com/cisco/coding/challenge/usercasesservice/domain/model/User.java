/*
 * Immutable domain user that can only be built through its builder, since the all-args constructor
 * is private; all four fields are final and read through getters.
 */
package com.cisco.coding.challenge.usercasesservice.domain.model;

import static lombok.AccessLevel.PRIVATE;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;

@Getter
@Builder
@AllArgsConstructor(access = PRIVATE)
@FieldDefaults(makeFinal = true, level = PRIVATE)
public class User {

    Integer id;
    String firstName;
    String lastName;
    String email;

}
