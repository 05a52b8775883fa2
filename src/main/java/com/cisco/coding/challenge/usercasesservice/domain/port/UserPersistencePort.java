/*
 * User storage operations that UserService passes each of its calls to.
 */
package com.cisco.coding.challenge.usercasesservice.domain.port;

import com.cisco.coding.challenge.usercasesservice.domain.model.User;

import java.util.List;

public interface UserPersistencePort {
    List<User> findAll();

    User findById(int userId);

    User createUser(User user);

}
