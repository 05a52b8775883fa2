/*
 * Entry points for listing all users and for finding one user by id.
 */
package com.cisco.coding.challenge.usercasesservice.domain.usecase;

import com.cisco.coding.challenge.usercasesservice.domain.model.User;

import java.util.List;

public interface GetUserUseCase {
    List<User> findAll();

    User findById(Integer userId);

}
