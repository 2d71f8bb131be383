/*
 * Part of the stand-in court server (see CourtServer): the contact endpoints.
 */
package standin;

class ContactRoutes {

    ContactRoutes(final CourtServer court) {
    }
}
