/*
 * Handles user creation and lookup under /users. A POST body is validated, turned into a domain
 * User and passed to the create-user use case, and the reply is 201 with a Location built from the
 * new id. GET requests read through the get-user use case and map each User to UserResponseModel.
 */
package com.cisco.coding.challenge.usercasesservice.api.controller;

import com.cisco.coding.challenge.usercasesservice.api.model.UserRequestModel;
import com.cisco.coding.challenge.usercasesservice.api.model.UserResponseModel;
import com.cisco.coding.challenge.usercasesservice.domain.model.User;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.CreateUserUseCase;
import com.cisco.coding.challenge.usercasesservice.domain.usecase.GetUserUseCase;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping(value = "/users", produces = MediaType.APPLICATION_JSON_VALUE)
@RequiredArgsConstructor
public class UserController {

    private final CreateUserUseCase createUserUseCase;
    private final GetUserUseCase getUserUseCase;

    @PostMapping(consumes = MediaType.APPLICATION_JSON_VALUE)
    public ResponseEntity<Void> createUser(@RequestBody final UserRequestModel userRequest) {
        // Validation throws before creation, so a blank name or a malformed email never reaches
        // the use case.
        userRequest.validate();
        final User user = createUserUseCase.createUser(userRequest.toDomain());
        // The id comes from the User returned by createUser, not from the request: POST /users
        // that yields id 5 gives Location /users/5.
        return ResponseEntity
                .created(ServletUriComponentsBuilder
                        .fromCurrentRequest()
                        .path("/{id}")
                        .buildAndExpand(user.getId())
                        .toUri())
                .build();
    }

    @GetMapping()
    public ResponseEntity<List<UserResponseModel>> getUsers() {
        final List<UserResponseModel> users = getUserUseCase.findAll().stream()
                .map(UserResponseModel::of)
                .toList();

        return ResponseEntity.ok(users);
    }

    @GetMapping("/{id}")
    public ResponseEntity<UserResponseModel> getUserById(@PathVariable(value = "id") final Integer userId) {
        // This method does no not-found handling of its own; whatever findById does for an unknown
        // id happens before mapping.
        final UserResponseModel user = UserResponseModel.of(getUserUseCase.findById(userId));
        return ResponseEntity.ok(user);
    }

}
