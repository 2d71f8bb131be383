/*
 * Part of the stand-in court server (see CourtServer): the cause list, case and bench endpoints.
 */
package standin;

class CauseListRoutes {

    CauseListRoutes(final CourtServer court) {
    }
}
