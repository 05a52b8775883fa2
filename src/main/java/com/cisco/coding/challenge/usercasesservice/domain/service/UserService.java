/*
 * One bean serves both the create-user and get-user use cases, each method passing its argument
 * straight to the user persistence port and returning its result.
 */
package com.cisco.coding.challenge.usercasesservice.domain.service;

import com.cisco.coding.challenge.usercasesservice.domain.model.User;
import com.cisco.coding.challenge.usercasesservice.domain.port.UserPersistencePort;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.CreateUserUseCase;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.GetUserUseCase;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class UserService implements CreateUserUseCase, GetUserUseCase {

    private final UserPersistencePort userPort;

    public UserService(final UserPersistencePort userPort) {
        this.userPort = userPort;
    }

    @Override
    public User createUser(final User user) {
        return userPort.createUser(user);
    }

    @Override
    public List<User> findAll() {
        return userPort.findAll();
    }

    @Override
    public User findById(final Integer userId) {
        // The port's findById takes an int, so the Integer is unboxed and a null userId throws
        // NullPointerException before the port runs.
        return userPort.findById(userId);
    }

}
