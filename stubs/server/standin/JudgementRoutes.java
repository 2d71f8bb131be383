/*
 * Part of the stand-in court server (see CourtServer): the judgement, judge, roster, copy and voice endpoints.
 */
package standin;

class JudgementRoutes {

    JudgementRoutes(final CourtServer court) {
    }
}
