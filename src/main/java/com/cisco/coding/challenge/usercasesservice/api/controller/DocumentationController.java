/*
 * Forwards requests for /docs on the server side to the static page at /docs/index.html, so the
 * browser URL stays unchanged.
 */
package com.cisco.coding.challenge.usercasesservice.api.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/")
public class DocumentationController {

    @RequestMapping("/docs")
    public String forward() {
        return "forward:/docs/index.html";
    }

}
