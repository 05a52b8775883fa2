/*
 * Entry point for creating a user and getting back the created user.
 */
package com.cisco.coding.challenge.usercasesservice.domain.usecase;

import com.cisco.coding.challenge.usercasesservice.domain.model.User;

public interface CreateUserUseCase {
    User createUser(User user);
}
