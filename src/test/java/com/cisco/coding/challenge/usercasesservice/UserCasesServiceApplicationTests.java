/*
 * Runs the HTTP API end to end through MockMvc against the full application context: users, their
 * cases and notes, status filters, validation and not-found errors, and the docs page. Each test
 * creates its own user with a random UUID email, so tests do not clash over the unique email and
 * can run in any order against shared data. Created ids are read back from the Location header by
 * lastPathSegment, and later requests in the same test reuse them.
 */
package com.cisco.coding.challenge.usercasesservice;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class UserCasesServiceApplicationTests {

    /**
     * Minimal valid case body; severity 1 passes the greater-than-zero check that severity 0 fails
     * in rejectsInvalidRequestsWithMessages.
     */
    private static final String CASE = "{\"title\":\"VPN\",\"description\":\"drops\",\"severity\":1}";

    @Autowired
    private MockMvc mvc;

    @Test
    void createsUser() throws Exception {
        // The Location header must end in /users/ followed by digits, the generated id.
        postJson("/users", user(UUID.randomUUID() + "@example.com"))
                .andExpect(status().isCreated())
                .andExpect(header().string("Location", matchesPattern(".*/users/\\d+")));
    }

    @Test
    void listsUsers() throws Exception {
        final String email = UUID.randomUUID() + "@example.com";
        createUser(email);
        // Uses hasItem rather than contains, because the list also holds users created by other
        // tests.
        mvc.perform(get("/users")).andExpect(status().isOk()).andExpect(jsonPath("$[*].email", hasItem(email)));
    }

    @Test
    void getsUser() throws Exception {
        final String email = UUID.randomUUID() + "@example.com";
        final String userId = createUser(email);
        mvc.perform(get("/users/" + userId))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.id").value(Integer.parseInt(userId)))
                .andExpect(jsonPath("$.firstName").value("Ann"))
                .andExpect(jsonPath("$.email").value(email));
    }

    @Test
    void createsCase() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        postJson("/users/" + userId + "/cases", CASE)
                .andExpect(status().isCreated())
                .andExpect(header().string("Location", matchesPattern(".*/users/" + userId + "/cases/\\d+")));
    }

    @Test
    void createsCaseWithNotes() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        // Notes can be supplied inline when the case is created, as a list of objects with a
        // details field.
        final String caseId = createCase(userId,
                "{\"title\":\"VPN\",\"description\":\"drops\",\"severity\":1,\"notes\":[{\"details\":\"seen at 9am\"}]}");
        mvc.perform(get("/users/" + userId + "/cases/" + caseId))
                .andExpect(jsonPath("$.notes[*].details", contains("seen at 9am")));
    }

    @Test
    void listsOpenCasesOfUser() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        final String caseId = createCase(userId, CASE);
        mvc.perform(get("/users/" + userId + "/cases"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[*].id", contains(Integer.parseInt(caseId))))
                .andExpect(jsonPath("$[0].status").value("OPEN"));
    }

    @Test
    void listsCasesOfUserByStatus() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        final String caseId = createCase(userId, CASE);
        mvc.perform(get("/users/" + userId + "/cases/status/OPEN"))
                .andExpect(jsonPath("$[*].id", contains(Integer.parseInt(caseId))));
        // A status with no matching cases still answers 200 with an empty array rather than 404.
        mvc.perform(get("/users/" + userId + "/cases/status/CLOSED"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void getsCase() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        final String caseId = createCase(userId, CASE);
        mvc.perform(get("/users/" + userId + "/cases/" + caseId))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.title").value("VPN"))
                .andExpect(jsonPath("$.description").value("drops"))
                .andExpect(jsonPath("$.severity").value(1))
                .andExpect(jsonPath("$.status").value("OPEN"));
    }

    @Test
    void addsNoteToCase() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        final String caseId = createCase(userId, CASE);
        // Adding a note answers 201 with a Location that points at the case itself, not at a note;
        // the following GET shows the note on the case.
        postJson("/users/" + userId + "/cases/" + caseId + "/notes", "{\"details\":\"rebooted\"}")
                .andExpect(status().isCreated())
                .andExpect(header().string("Location", matchesPattern(".*/users/" + userId + "/cases/" + caseId)));
        mvc.perform(get("/users/" + userId + "/cases/" + caseId))
                .andExpect(jsonPath("$.notes[*].details", contains("rebooted")));
    }

    @Test
    void listsCasesWithStatusGroupedByUser() throws Exception {
        final String email = UUID.randomUUID() + "@example.com";
        final String userId = createUser(email);
        final String firstCaseId = createCase(userId, CASE);
        final String secondCaseId = createCase(userId, CASE);
        // The JSONPath filter selects this user's group by email, and contains requires both case
        // ids in creation order, first then second.
        mvc.perform(get("/cases/status/OPEN"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$[?(@.user.email == '" + email + "')].cases[*].id",
                        contains(Integer.parseInt(firstCaseId), Integer.parseInt(secondCaseId))));
    }

    @Test
    void rejectsInvalidRequestsWithMessages() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        final String caseId = createCase(userId, CASE);
        // A blank firstName and a malformed email both fail; each message has the form field name,
        // " - ", then the constraint text, and hasItem allows other messages as well.
        postJson("/users", "{\"firstName\":\" \",\"lastName\":\"Lee\",\"email\":\"not-an-email\"}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.messages", hasItem("firstName - must not be blank")))
                .andExpect(jsonPath("$.messages", hasItem("email - must be a well-formed email address")));
        // Severity 0 fails the greater-than-zero rule, and contains asserts that it is the only
        // violation reported.
        postJson("/users/" + userId + "/cases", "{\"title\":\"VPN\",\"description\":\"drops\",\"severity\":0}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.messages", contains("severity - must be greater than 0")));
        postJson("/users/" + userId + "/cases/" + caseId + "/notes", "{\"details\":\"\"}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.messages", contains("details - must not be blank")));
    }

    @Test
    void answersNotFoundForMissingUserOrCase() throws Exception {
        final String userId = createUser(UUID.randomUUID() + "@example.com");
        final String otherUserId = createUser(UUID.randomUUID() + "@example.com");
        final String caseId = createCase(userId, CASE);
        // The test relies on no user having id 0; the message matches the one thrown by
        // UserPersistenceAdapter.findById.
        mvc.perform(get("/users/0"))
                .andExpect(status().isNotFound())
                .andExpect(jsonPath("$.messages", contains("User with id 0 does not exist")));
        postJson("/users/0/cases", CASE).andExpect(status().isNotFound());
        mvc.perform(get("/users/" + userId + "/cases/0")).andExpect(status().isNotFound());
        // A case is only found under the user that owns it: reading it under another user answers
        // 404, and so does adding a note there.
        mvc.perform(get("/users/" + otherUserId + "/cases/" + caseId)).andExpect(status().isNotFound());
        postJson("/users/" + otherUserId + "/cases/" + caseId + "/notes", "{\"details\":\"x\"}")
                .andExpect(status().isNotFound());
    }

    @Test
    void rejectsTakenEmail() throws Exception {
        final String email = UUID.randomUUID() + "@example.com";
        createUser(email);
        // Posting the same email again answers 400 with the message built in
        // UserPersistenceAdapter.createUser.
        postJson("/users", user(email))
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.messages", contains("User with email " + email + " already exists")));
    }

    @Test
    void servesDocs() throws Exception {
        // /docs forwards to the static index page, whose content must mention the notes endpoint.
        mvc.perform(get("/docs")).andExpect(forwardedUrl("/docs/index.html"));
        mvc.perform(get("/docs/index.html"))
                .andExpect(status().isOk())
                .andExpect(content().contentTypeCompatibleWith(MediaType.TEXT_HTML))
                .andExpect(content().string(containsString("POST /users/{id}/cases/{caseId}/notes")));
    }

    /**
     * Returns the new user's id as text, taken from the Location header of the create response.
     */
    private String createUser(final String email) throws Exception {
        return lastPathSegment(postJson("/users", user(email)));
    }

    private String createCase(final String userId, final String body) throws Exception {
        return lastPathSegment(postJson("/users/" + userId + "/cases", body));
    }

    /**
     * Builds a user body with the fixed names Ann and Lee; only the email varies between calls.
     */
    private static String user(final String email) {
        return "{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"email\":\"" + email + "\"}";
    }

    private ResultActions postJson(final String path, final String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private static String lastPathSegment(final ResultActions result) {
        // If the response has no Location header, such as after a failed create, getHeader returns
        // null and substring throws NullPointerException. For a Location ending in
        // /users/7/cases/3, this returns "3".
        final String location = result.andReturn().getResponse().getHeader("Location");
        return location.substring(location.lastIndexOf('/') + 1);
    }
}
