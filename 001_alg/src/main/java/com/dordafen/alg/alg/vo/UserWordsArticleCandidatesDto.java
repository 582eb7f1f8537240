/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dordafen.alg.alg.vo;

public class UserWordsArticleCandidatesDto {

}
