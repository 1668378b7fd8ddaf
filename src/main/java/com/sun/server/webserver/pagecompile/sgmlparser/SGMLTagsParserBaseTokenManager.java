/*
 * Splits a character stream into tokens for an SGML-style tag grammar, switching among six lexical
 * states named in lexStateNames. getNextToken is the entry point. It marks a token start with
 * input_stream.BeginToken and gives the first character to the current state's
 * jjMoveStringLiteralDfa0_N. It then feeds each further character to that state's jjMoveNfa_N
 * until no states remain, keeping the longest accepted kind. Matched kinds are returned, chained
 * as special tokens, or skipped according to jjtoToken and jjtoSpecial, and TokenLexicalActions or
 * SkipLexicalActions then pick the state for the next token. All scanning state lives in instance
 * fields that these methods share, and ReInit resets them for a new stream.
 */
package com.sun.server.webserver.pagecompile.sgmlparser;

import java.io.IOException;

/**
 * Implements SGMLTagsParserBaseConstants, so names declared there are usable here unqualified;
 * token kinds and lexical states in this class appear as plain int literals, with kind numbers
 * matching the indexes of jjstrLiteralImages and state numbers matching lexStateNames.
 */
public
class SGMLTagsParserBaseTokenManager implements SGMLTagsParserBaseConstants
{
   protected static final String jjadd_escapes(String str) {
      String retval = "";
      char ch;

      for (int i = 0; i < str.length(); i++) {
         switch (str.charAt(i))
         {
            // Character 0 is dropped outright, so it leaves no trace in the escaped text.
            case 0 :
               continue;

            case '\b':
               retval += "\\b";
               continue;

            case '\t':
               retval += "\\t";
               continue;

            case '\n':
               retval += "\\n";
               continue;

            case '\f':
               retval += "\\f";
               continue;

            case '\r':
               retval += "\\r";
               continue;

            case '\"':
               retval += "\\\"";
               continue;

            case '\'':
               retval += "\\\'";
               continue;

            case '\\':
               retval += "\\\\";
               continue;

            default:
               if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                  String s = "0000" + Integer.toString(ch, 16);
                  retval += "\\u" + s.substring(s.length() - 4, s.length());
               } else {
                  retval += ch;
               }
               continue;
         }
      }
      return retval;
   }

   /**
    * Binds the lexer to stream and sets jjme to this instance, because getNextToken writes
    * error_line, error_column and error_after and calls LexicalError through jjme. curLexState is
    * not assigned here, so scanning starts in state 0, which lexStateNames calls DEFAULT.
    */
   public SGMLTagsParserBaseTokenManager(CharStream stream) {
      input_stream = stream;
      jjme = this;
   }

   /**
    * Valid lexical states are 0 to 5, one for each entry of lexStateNames. Any other value prints
    * a message to standard output and falls back to defaultLexState instead of throwing, so a bad
    * argument silently starts the lexer in that state.
    */
   public SGMLTagsParserBaseTokenManager(CharStream stream, int lexState) {
      this (stream);
      if (lexState >= 6 || lexState < 0) {
         System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". Starting lexer in DEFAULT state.");
         lexState = defaultLexState;
      } 

      curLexState = lexState;
   }

   /**
    * Resets all per-scan state so the instance can read a new stream from the start: no pending
    * kind, no queued NFA states, match and read positions at zero, no start set, the end-of-input
    * flag cleared and the lexical state back to defaultLexState.
    */
   public void ReInit(CharStream stream) {
      int i;
      jjcurKind = Integer.MAX_VALUE;
      jjround = 0;
      jjnewStateCnt = 0;
      jjmatchedPos = 0;
      curPos = 0;
      jjstartStateSet = null;
      curChar = 0;
      jjEOFSeen = false;
      curLexState = defaultLexState;

      input_stream = stream;

      // Clearing jjrounds together with setting jjround to 0 keeps the per-step marks consistent:
      // the next NFA step raises jjround to 1, which differs from every cleared slot, so no state
      // is mistaken for one already queued. The loop counts i down from 16 to 0 and covers all 17
      // slots.
      for (i = 17; i-- > 0;) {
         jjrounds[i] = 0;
      }
   }

   /**
    * Same reset as ReInit(CharStream), except that the starting state comes from lexState after
    * the same 0 to 5 range check the two-argument constructor applies, with a different message on
    * failure.
    */
   public void ReInit(CharStream stream, int lexState) {
      int i;

      jjcurKind = Integer.MAX_VALUE;
      jjround = 0;
      jjnewStateCnt = 0;
      jjmatchedPos = 0;
      curPos = 0;
      jjstartStateSet = null;
      curChar = 0;
      jjEOFSeen = false;
      if (lexState >= 6 || lexState < 0) {
         System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". Reinitialzing lexer in DEFAULT state.");
         lexState = defaultLexState;
      } 

      curLexState = lexState;
      input_stream = stream;

      for (i = 17; i-- > 0;) {
         jjrounds[i] = 0;
      }
   }

   /**
    * Forces the lexical state the next getNextToken call will use. Unlike the constructor and
    * ReInit, an out-of-range value does not fall back to the default: it is reported on standard
    * output and curLexState keeps its current value.
    */
   public void SwitchTo(int lexState) {
      if (lexState >= 6 || lexState < 0) {
         System.out.println("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.");
      } else {
         curLexState = lexState;
      }
   }

   /**
    * Source of characters. BeginToken starts a token and returns its first character, readChar
    * supplies the following ones, backup returns characters read past a match, and GetImage with
    * the line and column getters describe the current token. getNextToken treats an IOException
    * from BeginToken as the end of input.
    */
   private CharStream input_stream;
   /**
    * Character most recently read. The literal handlers and every jjMoveNfa_N read this field
    * rather than a parameter, so it must hold the character being stepped before each call.
    */
   protected char curChar;

   /**
    * Advances the NFA for state 4 (ATTRVAL) by one character. It reads the first jjnewStateCnt
    * entries of states, writes the states reachable after curChar into newStates, and leaves their
    * count in jjnewStateCnt. When an active state accepts, jjcurKind is lowered to that kind, so
    * the smallest kind number wins among states that accept at the same length. This state
    * produces kinds 11 and 23. Three branches handle characters below 64, from 64 to 127, and from
    * 128 up, because each range needs a different bit test.
    */
   private final void jjMoveNfa_4(int[] states, int[] newStates) {
      // For characters 0 to 63, l has only bit curChar set, and a state's mask is its set of
      // accepted characters tested with one AND. A mask written as ~X accepts every character of
      // the range except those in X. Example: curChar 9 gives l = 1L << 9, which passes a mask
      // only if its bit 9 is set.
      if (curChar < 64) {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         // jjround is raised once per step so that jjrounds can tell whether a state was already
         // queued in this step without clearing the array each time.
         jjround++;
         long l = 1L << curChar;
         // States are taken from the end of the list downward. A case that ends in continue either
         // queues its successors itself or queues none; a case that ends in break has set
         // jjnextStates and falls through to the shared queuing loop after the switch.
         do {
            switch(states[--i])
            {
               // State 16 accepts kind 23 and keeps itself alive by writing 13 and 16 directly
               // into newStates; direct writes like this one bypass the jjrounds duplicate check.
               case 16:
                  if ((0xbfffff7affffd9ffL & l) != 0L)
                  {
                     // Lowering jjcurKind instead of assigning it keeps the minimum over every
                     // state handled in this step; for example, if state 0 had already set 11,
                     // kind 23 here leaves it at 11.
                     if (jjcurKind > 23)
                        jjcurKind = 23;
                     newStates[jjnewStateCnt] = 13; newStates[jjnewStateCnt + 1] = 16; jjnewStateCnt += 2;
                  }
                  continue;

               case 14:
                  newStates[jjnewStateCnt] = 14; newStates[jjnewStateCnt + 1] = 15; jjnewStateCnt += 2;
                  continue;

               case 12:
                  if ((0x400000000L & l) != 0L)
                  {
                     if (jjcurKind > 23)
                        jjcurKind = 23;
                  }
                  continue;

               case 10:
                  newStates[jjnewStateCnt] = 10; newStates[jjnewStateCnt + 1] = 11; jjnewStateCnt += 2;
                  continue;

               case 9:
                  continue;

               // States 7 to 12 have the same shape as states 1 to 6 with a different delimiter
               // bit: state 7 opens on the mask character, state 8 continues on any other, and
               // both lead into jjstates2 = {8, 9, 12}, where state 12 accepts kind 23 when the
               // delimiter character comes again.
               case 8:
                  if ((~0x400000000L & l) != 0L)
                  {
                     jjnextStates = jjstates2;
                     break;
                  }
                  continue;

               case 7:
                  if ((0x400000000L & l) != 0L)
                  {
                     jjnextStates = jjstates2;
                     break;
                  }
                  continue;

               case 6:
                  if ((0x8000000000L & l) != 0L)
                  {
                     if (jjcurKind > 23)
                        jjcurKind = 23;
                  }
                  continue;

               case 4:
                  newStates[jjnewStateCnt] = 4; newStates[jjnewStateCnt + 1] = 5; jjnewStateCnt += 2;
                  continue;

               case 3:
                  continue;

               // State 1 opens a run on the single character in its mask and state 2 keeps it
               // going on any other character; both queue jjstates0 = {2, 3, 6}, and state 6
               // accepts kind 23 when that same character closes the run.
               case 2:
                  if ((~0x8000000000L & l) != 0L)
                  {
                     jjnextStates = jjstates0;
                     break;
                  }
                  continue;

               case 1:
                  if ((0x8000000000L & l) != 0L)
                  {
                     jjnextStates = jjstates0;
                     break;
                  }
                  continue;

               // State 0 accepts kind 11 and queues nothing, and no successor list of this NFA
               // contains state 0, so kind 11 here only ever spans the token's first character.
               case 0:
                  if ((0x100002600L & l) != 0L)
                  {
                     if (jjcurKind > 11)
                        jjcurKind = 11;
                  }
                  continue;

               default : continue;
            }
            // queue the follow states not yet reached in this round
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               // Marking the state with the current jjround means a second active state leading to
               // the same successor in this step will not add it again, which keeps the 17-entry
               // buffer from filling with duplicates.
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else if (curChar < 128)
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         // For characters 64 to 127 the same kind of 64-bit mask is reused on the low six bits:
         // curChar & 077 subtracts 64, so curChar 65 tests bit 1 and curChar 127 tests bit 63.
         long l = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               // In this range state 16 accepts kind 23 on anything outside its one-bit mask and
               // continues through jjstates4 = {13, 16}, while state 15 accepts kind 23 only on
               // the mask character.
               case 16:
                  if ((~0x100000000L & l) != 0L)
                  {
                     if (jjcurKind > 23)
                        jjcurKind = 23;
                     jjnextStates = jjstates4;
                     break;
                  }
                  continue;

               case 15:
                  if ((0x100000000L & l) != 0L)
                  {
                     if (jjcurKind > 23)
                        jjcurKind = 23;
                     jjnextStates = jjstates4;
                     break;
                  }
                  continue;

               case 14:
                  if ((~0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates5;
                     break;
                  }
                  continue;

               // States 13 to 15 form an inner run reached from state 16: state 13 opens it on the
               // mask character, state 14 loops on any other character, and state 15, on the mask
               // character again, accepts kind 23 and returns to {13, 16}.
               case 13:
                  if ((0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates5;
                     break;
                  }
                  continue;

               case 11:
                  if ((0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates2;
                     break;
                  }
                  continue;

               case 10:
                  if ((~0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates3;
                     break;
                  }
                  continue;

               // States 9 to 11 and 3 to 5 give the runs of states 8 and 2 the same inner form:
               // the opening state moves to a looping state and a closing state, and the closing
               // state, on the mask character, returns to the outer run's list (jjstates2 or
               // jjstates0).
               case 9:
                  if ((0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates3;
                     break;
                  }
                  continue;

               case 8:
                  if ((~0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates2;
                     break;
                  }
                  continue;

               case 5:
                  if ((0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates0;
                     break;
                  }
                  continue;

               case 4:
                  if ((~0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates1;
                     break;
                  }
                  continue;

               case 3:
                  if ((0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates1;
                     break;
                  }
                  continue;

               case 2:
                  if ((~0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates0;
                     break;
                  }
                  continue;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else
      {
         // For characters 128 and above a two-level lookup replaces the single mask. hiByte picks
         // word i1 and bit l1 of jjbitVec0, but characters 128 to 255 (hiByte 0) use word i2 and
         // bit l2 of jjbitVec2. Example: curChar 0x4E2D gives hiByte 78, i1 = 1 and l1 = 1L << 14;
         // curChar 0xE9 gives hiByte 0, i2 = 3 and l2 = 1L << 41.
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 2:
                  // A state whose character fails the lookup is dropped for this step. One that
                  // passes makes the same successor writes it makes in the lower ranges, written
                  // out directly, so this branch of jjMoveNfa_4 never uses jjnextStates or the
                  // jjrounds check.
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 2; newStates[jjnewStateCnt + 1] = 3; newStates[jjnewStateCnt + 2] = 6; jjnewStateCnt += 3;
                  continue;

               case 4:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 4; newStates[jjnewStateCnt + 1] = 5; jjnewStateCnt += 2;
                  continue;

               case 8:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 8; newStates[jjnewStateCnt + 1] = 9; newStates[jjnewStateCnt + 2] = 12; jjnewStateCnt += 3;
                  continue;

               case 10:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 10; newStates[jjnewStateCnt + 1] = 11; jjnewStateCnt += 2;
                  continue;

               case 14:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 14; newStates[jjnewStateCnt + 1] = 15; jjnewStateCnt += 2;
                  continue;

               case 16:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 23)
                     jjcurKind = 23;
                  newStates[jjnewStateCnt] = 13; newStates[jjnewStateCnt + 1] = 16; jjnewStateCnt += 2;
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
   }
   /**
    * Bit table for characters whose high byte is nonzero, indexed by hiByte >> 6 and tested at bit
    * hiByte & 63. The high-character branch of each jjMoveNfa_N uses it.
    */
   static final long[] jjbitVec0 = {
      0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL
   };
   /**
    * Bit table for characters 128 to 255, indexed by (curChar & 0xff) >> 6, which is 2 or 3 for
    * that range, and tested at bit curChar & 63.
    */
   static final long[] jjbitVec2 = {
      0x1L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
   };
   /**
    * Index of the active lexical state, 0 to 5, used by getNextToken's switch. The constructors,
    * ReInit, SwitchTo and both lexical-action methods change it.
    */
   int curLexState;
   /**
    * Fallback for invalid states and the starting state set by ReInit(CharStream). This class
    * never assigns it, so it keeps the int default 0 unless set through its package-private
    * access.
    */
   int defaultLexState;
   /**
    * Number of states waiting in the buffer most recently written. getNextToken keeps reading
    * characters while it is nonzero, so zero means that no longer match can follow.
    */
   int jjnewStateCnt;
   /**
    * Step counter compared against jjrounds to detect a state already queued in the current step.
    */
   int jjround;
   /**
    * Zero-based index, within the current token, of the last character of the longest match found
    * so far; getNextToken compares it with curPos to decide how many characters to push back.
    */
   int jjmatchedPos;

   /**
    * Successor lists named by the break cases of jjMoveNfa_4, and jjstates1 is also used by
    * jjMoveNfa_3. Each holds state numbers below 17, the size of jjrounds and of the state
    * buffers.
    */
   static final int[] jjstates0 = {
      2, 3, 6
   };
   static final int[] jjstates1 = {
      4, 5
   };
   static final int[] jjstates2 = {
      8, 9, 12
   };
   static final int[] jjstates3 = {
      10, 11
   };
   static final int[] jjstates4 = {
      13, 16
   };
   static final int[] jjstates5 = {
      14, 15
   };
   /**
    * Full start set for state 4. It is used when the first character is 128 or above and, in
    * jjMoveStringLiteralDfa0_4, whenever jjinitStates_4 has a non-null entry for that character.
    */
   static final int[] jjallInitStates_4 = {
      0, 1, 7, 13, 16
   };

   /**
    * Gives the NFA states to resume from when a literal in state 4 stops after pos characters.
    * Every pos returns null here, so jjStartNfa_4 returns before running an NFA step.
    */
   int[] StopStringLiteralDfa_4(int pos, long active0) {
      switch (pos) {

         default:
            return null;
      }
   }

   /**
    * Resumes NFA matching on curChar from the states StopStringLiteralDfa_4 supplies. On
    * acceptance it records the kind at position pos + 1, because the literal prefix already
    * covered positions 0 to pos.
    */
   void jjStartNfa_4(int pos, long active0) {
      if ((jjstartStateSet = StopStringLiteralDfa_4(pos, active0)) == null) {
         return;
      } 

      jjnewStateCnt = jjstartStateSet.length;
      jjMoveNfa_4(jjstartStateSet, jjstateSet2);
      if (jjcurKind != Integer.MAX_VALUE) {
         matchedToken.kind = jjcurKind;
         jjmatchedPos = pos + 1;
         jjcurKind = Integer.MAX_VALUE;
      }
   }

   /**
    * Handles a token's first character in state 4. Character 62 is the only literal and yields
    * kind 12 of length one, whose image jjstrLiteralImages gives as "\076"; any other character
    * starts the NFA. curPos is left at 1, the count of characters consumed, and any successor
    * states are left for getNextToken's loop.
    */
   private final void jjMoveStringLiteralDfa0_4() throws IOException {
      switch (curChar) {

         case 62:
            matchedToken.kind = 12;
            curPos = 1;
            return;

         default:
            curPos = 1;
            if (curChar < 128) {
               // A null table entry means no NFA path starts on this character, so the method
               // returns with no kind recorded. A non-null entry is not used itself: the full
               // jjallInitStates_4 list replaces it before the NFA step.
               if ((jjstartStateSet = jjinitStates_4[curChar]) == null) {
                  return;
               } 

               jjstartStateSet = jjallInitStates_4;
            } else {
               jjstartStateSet = jjallInitStates_4;
            } 
            // The start list serves as the current set and jjstateSet2 receives the successors,
            // which getNextToken's loop then takes as the next current set.
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_4(jjstartStateSet, jjstateSet2);
            // A kind accepted on the first character keeps jjmatchedPos at the 0 that getNextToken
            // set, so a one-character match survives even if every later character fails.
            if (jjcurKind != Integer.MAX_VALUE) {
               matchedToken.kind = jjcurKind;
               jjcurKind = Integer.MAX_VALUE;
            } 
            return;
      } 
   }
   /**
    * Small start lists used as entries of the jjinitStates_N tables; jjstates7 and jjstates9 are
    * shared by the tables of several lexical states, and jjstates9 also serves as a start set for
    * state 5's NFA.
    */
   static final int[] jjstates6 = {
      16
   };
   static final int[] jjstates7 = {
      0
   };
   static final int[] jjstates8 = {
      7
   };
   static final int[] jjstates9 = {
      1
   };
   static final int[] jjstates10 = {
      13
   };
   /**
    * Start lists for state 4 indexed by curChar for characters below 128. Entry 0 holds the full
    * start set, and a null entry marks a character on which no NFA path begins.
    */
   static final int[][] jjinitStates_4 = {SGMLTagsParserBaseTokenManager.jjallInitStates_4,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates8,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, null, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates10, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjstates6, SGMLTagsParserBaseTokenManager.jjstates6,
         SGMLTagsParserBaseTokenManager.jjallInitStates_4,
         SGMLTagsParserBaseTokenManager.jjallInitStates_4};
   long jjnewActive_40;
   long jjoldActive_40;
   long jjnewActive_00;
   /**
    * Bit set of literals still possible after the first character in state 0.
    * jjMoveStringLiteralDfa0_0 sets it and jjMoveStringLiteralDfa1_0 tests its bits before
    * choosing a two-character literal.
    */
   long jjoldActive_00;

   /**
    * One NFA step for state 0 (DEFAULT), with the same contract as jjMoveNfa_4: active states in,
    * successors out in newStates, and jjcurKind lowered to the smallest accepting kind. It
    * produces kinds 4 and 5. Kind 4 comes from single characters in state 0's mask or from the
    * two-character path through states 2 and 1. Kind 5 is a run of characters handled by states 3
    * and 5, and state 4 lets such a run still end in a kind 4 sequence.
    */
   private final void jjMoveNfa_0(int[] states, int[] newStates) {
      if (curChar < 64) {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         long l = 1L << curChar;
         do {
            switch(states[--i])
            {
               // State 0 accepts kind 4 on the characters in its mask and queues nothing, which
               // ends that path.
               case 0:
                  if ((0x2400L & l) != 0L)
                  {
                     if (jjcurKind > 4)
                        jjcurKind = 4;
                  }
                  continue;

               case 1:
                  if ((0x400L & l) != 0L)
                  {
                     if (jjcurKind > 4)
                        jjcurKind = 4;
                  }
                  continue;

               // State 2 needs one specific character and hands over to state 1, which accepts
               // kind 4 only if the next character is in its own mask, so this path always matches
               // exactly two characters.
               case 2:
                  if ((0x2000L & l) != 0L)
                  {
                     newStates[jjnewStateCnt] = 1; jjnewStateCnt++;
                  }
                  continue;

               // State 3 appears only in the start lists, never as a successor. It accepts kind 5
               // for anything in its mask and branches into jjstates13 = {4, 0, 2, 5}: state 5
               // carries on the kind 5 run while states 4, 0 and 2 keep a kind 4 ending within
               // reach.
               case 3:
                  if ((0xefffffffffffdbffL & l) != 0L)
                  {
                     if (jjcurKind > 5)
                        jjcurKind = 5;
                     jjnextStates = jjstates13;
                     break;
                  }
                  continue;

               // State 4 accepts nothing; it only carries the run forward through {4, 0, 2}, so a
               // longer token that ends in a kind 4 character or pair can outlast the kind 5 run,
               // since getNextToken keeps the longest match.
               case 4:
                  if ((0xefffffffffffdbffL & l) != 0L)
                  {
                     jjnextStates = jjstates11;
                     break;
                  }
                  continue;

               case 5:
                  if ((0xefffffffffffdbffL & l) != 0L)
                  {
                     if (jjcurKind > 5)
                        jjcurKind = 5;
                     jjnextStates = jjstates12;
                     break;
                  }
                  continue;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else if (curChar < 128)
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         // In the 64 to 127 range states 3, 4 and 5 take every character without a mask test,
         // while states 0, 1 and 2 have no case here and drop out.
         do {
            switch(states[--i])
            {
               case 3:
                  if (jjcurKind > 5)
                     jjcurKind = 5;
                  jjnextStates = jjstates13;
                  break;

               case 4:
                  jjnextStates = jjstates11;
                  break;

               case 5:
                  if (jjcurKind > 5)
                     jjcurKind = 5;
                  jjnextStates = jjstates12;
                  break;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else
      {
         // Characters of 128 and above pass through the bit tables; only states 3, 4 and 5 can
         // accept them, with the same successors as in the lower ranges.
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 3:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 5)
                     jjcurKind = 5;
                  jjnextStates = jjstates13;
                  break;

               case 4:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  jjnextStates = jjstates11;
                  break;

               case 5:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 5)
                     jjcurKind = 5;
                  jjnextStates = jjstates12;
                  break;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
   }

   /**
    * Returns null for every pos, so after a failed literal prefix in state 0 no NFA step is run
    * and the shorter literal already stored in matchedToken stands.
    */
   int[] StopStringLiteralDfa_0(int pos, long active0) {
      switch (pos) {

         default:
            return null;
      }
   }

   /**
    * Same role as jjStartNfa_4 for state 0; since StopStringLiteralDfa_0 gives null, it returns
    * without changing any state.
    */
   void jjStartNfa_0(int pos, long active0) {
      if ((jjstartStateSet = StopStringLiteralDfa_0(pos, active0)) == null) {
         return;
      } 

      jjnewStateCnt = jjstartStateSet.length;
      jjMoveNfa_0(jjstartStateSet, jjstateSet2);
      if (jjcurKind != Integer.MAX_VALUE) {
         matchedToken.kind = jjcurKind;
         jjmatchedPos = pos + 1;
         jjcurKind = Integer.MAX_VALUE;
      }
   }

   /**
    * First-character handler for state 0. Character 60 starts every literal of this state;
    * everything else goes to the NFA in the same way as in jjMoveStringLiteralDfa0_4.
    */
   private final void jjMoveStringLiteralDfa0_0() throws IOException {
      switch (curChar) {

         case 60:
            // Kind 2, image "<", is recorded before reading ahead, and jjoldActive_00 = 0xa keeps
            // bits 0x2 and 0x8, which jjMoveStringLiteralDfa1_0 tests before choosing kind 1 or
            // kind 3. The one-character match therefore survives when the next character extends
            // neither literal.
            matchedToken.kind = 2;
            jjoldActive_00 = 0xaL;
            // If reading the second character fails, curPos is set to 1 before rethrowing, so
            // getNextToken's IOException handler finds kind 2 at jjmatchedPos 0 with nothing to
            // back up and still handles it as a match.
            try { curChar = input_stream.readChar(); }
            catch(IOException e) {
               StopStringLiteralDfa_0(0, jjoldActive_00);
               curPos = 1;
               throw e;
            }
            jjMoveStringLiteralDfa1_0();
            return;

         default:
            curPos = 1;
            if (curChar < 128) {
               if ((jjstartStateSet = jjinitStates_0[curChar]) == null) {
                  return;
               } 

               jjstartStateSet = jjallInitStates_0;
            } else {
               jjstartStateSet = jjallInitStates_0;
            } 
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_0(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE) {
               matchedToken.kind = jjcurKind;
               jjcurKind = Integer.MAX_VALUE;
            } 
            return;
      } 
   }

   /**
    * Second character after 60. Character 33 completes kind 1, image "<!", and 47 completes kind
    * 3, image "</", each two characters long with jjmatchedPos 1. Any other character leaves kind
    * 2 at jjmatchedPos 0 with curPos 2, so getNextToken backs up 2 - 0 - 1 = 1 character: in "<a"
    * the a is returned to the stream.
    */
   private final void jjMoveStringLiteralDfa1_0() throws IOException {
      switch (curChar) {

         case 33:
            if ((jjoldActive_00 & 0x2L) != 0L) {
               matchedToken.kind = 1;
               jjmatchedPos = 1;
               curPos = 2;
               return;
            } 
            break;

         case 47:
            if ((jjoldActive_00 & 0x8L) != 0L) {
               matchedToken.kind = 3;
               jjmatchedPos = 1;
               curPos = 2;
               return;
            } 
            break;

         default:
            break;
      } 
      jjStartNfa_0(0, jjoldActive_00);
      curPos = 2;
   }
   /**
    * Successor lists for jjMoveNfa_0: jjstates11 = {4, 0, 2} keeps a kind 4 ending reachable after
    * a run, jjstates12 = {5} continues only the kind 5 run, and jjstates13 combines both.
    */
   static final int[] jjstates11 = {
      4, 0, 2
   };
   static final int[] jjstates12 = {
      5
   };
   static final int[] jjstates13 = {
      4, 0, 2, 5
   };
   /**
    * Start states for state 0, used for characters of 128 and above and for any character whose
    * jjinitStates_0 entry is not null.
    */
   static final int[] jjallInitStates_0 = {
      0, 2, 3
   };
   static final int[] jjstates14 = {
      3
   };
   static final int[] jjstates15 = {
      0, 2
   };
   /**
    * Start lists for state 0 indexed by characters below 128; a null entry means no NFA path
    * begins on that character.
    */
   static final int[][] jjinitStates_0 = {SGMLTagsParserBaseTokenManager.jjallInitStates_0,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates15, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, null, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates14,
         SGMLTagsParserBaseTokenManager.jjallInitStates_0,
         SGMLTagsParserBaseTokenManager.jjallInitStates_0,
         SGMLTagsParserBaseTokenManager.jjallInitStates_0,
         SGMLTagsParserBaseTokenManager.jjallInitStates_0};

   /**
    * One NFA step for state 5 (ATTCOMM), producing kinds 24 and 25. State 0 accepts kind 24 and
    * loops on every character except the one in its mask. State 1 takes that character and moves
    * to state 2, which accepts kind 25 and loops on any other character. Here each case queues its
    * own successors instead of breaking to a shared loop.
    */
   private final void jjMoveNfa_5(int[] states, int[] newStates) {
      if (curChar < 64) {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         long l = 1L << curChar;
         do {
            switch(states[--i])
            {
               case 2:
                  if ((~0x200000000000L & l) != 0L)
                  {
                     if (jjcurKind > 25)
                        jjcurKind = 25;
                     jjnextStates = jjstates16;
                     int length = jjnextStates.length;
                     do {
                        int state = jjnextStates[--length];
                        if (jjrounds[state] != jjround)
                        {
                           jjrounds[state] = jjround;
                           newStates[jjnewStateCnt++] = state;
                        }
                     } while (length != 0);
                  }
                  continue;

               // After queuing state 2 this case returns at once, so any states still below it in
               // states are not stepped for this character.
               case 1:
                  if ((0x200000000000L & l) != 0L)
                  {
                     jjnextStates = jjstates16;
                     int length = jjnextStates.length;
                     do {
                        int state = jjnextStates[--length];
                        if (jjrounds[state] != jjround)
                        {
                           jjrounds[state] = jjround;
                           newStates[jjnewStateCnt++] = state;
                        }
                     } while (length != 0);
                     return;
                  }
                  continue;

               case 0:
                  if ((~0x200000000000L & l) != 0L)
                  {
                     if (jjcurKind > 24)
                        jjcurKind = 24;
                     newStates[jjnewStateCnt] = 0; jjnewStateCnt++;
                  }
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
      else if (curChar < 128)
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         // Every character from 64 to 127 passes both loops without a mask test, so states 0 and 2
         // continue and accept again; state 1 has no case here.
         do {
            switch(states[--i])
            {
               case 2:
                  if (jjcurKind > 25)
                     jjcurKind = 25;
                  newStates[jjnewStateCnt] = 2; jjnewStateCnt++;
                  continue;

               case 0:
                  if (jjcurKind > 24)
                     jjcurKind = 24;
                  newStates[jjnewStateCnt] = 0; jjnewStateCnt++;
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
      else
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 2:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 25)
                     jjcurKind = 25;
                  newStates[jjnewStateCnt] = 2; jjnewStateCnt++;
                  continue;

               case 0:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 24)
                     jjcurKind = 24;
                  newStates[jjnewStateCnt] = 0; jjnewStateCnt++;
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
   }

   /**
    * Decides what survives when the literal begun by character 45 fails on its second character.
    * At pos 0, with the bit 0x4000000 that jjMoveStringLiteralDfa0_5 stored still set, it returns
    * jjstates16 so the NFA resumes in state 2 on that second character; it records no kind itself.
    */
   int[] StopStringLiteralDfa_5(int pos, long active0) {
      switch (pos) {

         case 0:
            if ((active0 & 0x4000000L) != 0L)
               return jjstates16;
            return null;

         default:
            return null;
      }
   }

   /**
    * Runs the resumed step; if state 2 accepts, the kind is recorded with jjmatchedPos = pos + 1 =
    * 1, so the match covers both characters read so far.
    */
   void jjStartNfa_5(int pos, long active0) {
      if ((jjstartStateSet = StopStringLiteralDfa_5(pos, active0)) == null) {
         return;
      } 

      jjnewStateCnt = jjstartStateSet.length;
      jjMoveNfa_5(jjstartStateSet, jjstateSet2);
      if (jjcurKind != Integer.MAX_VALUE) {
         matchedToken.kind = jjcurKind;
         jjmatchedPos = pos + 1;
         jjcurKind = Integer.MAX_VALUE;
      }
   }

   /**
    * Character 45 may begin the two-character literal kind 26, so its bit is kept in
    * jjoldActive_50 and the next character is read. No kind is recorded before that read, unlike
    * the single-character literal of state 0.
    */
   private final void jjMoveStringLiteralDfa0_5() throws IOException {
      switch (curChar) {

         case 45:
            jjoldActive_50 = 0x4000000L;
            try { curChar = input_stream.readChar(); }
            catch(IOException e) {
               StopStringLiteralDfa_5(0, jjoldActive_50);
               curPos = 1;
               throw e;
            }
            jjMoveStringLiteralDfa1_5();
            return;

         default:
            curPos = 1;
            if (curChar < 128) {
               if ((jjstartStateSet = jjinitStates_5[curChar]) == null) {
                  return;
               } 

               jjstartStateSet = jjallInitStates_5;
            } else {
               jjstartStateSet = jjallInitStates_5;
            } 
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_5(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE) {
               matchedToken.kind = jjcurKind;
               jjcurKind = Integer.MAX_VALUE;
            } 
            return;
      } 
   }

   /**
    * A second 45 completes kind 26 over two characters, and when that kind goes through
    * SkipLexicalActions the state becomes 3. For any other character jjStartNfa_5 lets state 2
    * judge it, and curPos is set to 2 whatever that step decides.
    */
   private final void jjMoveStringLiteralDfa1_5() throws IOException {
      switch (curChar) {

         case 45:
            if ((jjoldActive_50 & 0x4000000L) != 0L) {
               matchedToken.kind = 26;
               jjmatchedPos = 1;
               curPos = 2;
               return;
            } 
            break;

         default:
            break;
      } 
      jjStartNfa_5(0, jjoldActive_50);
      curPos = 2;
   }
   /**
    * State 2 alone: the successor of states 1 and 2 in jjMoveNfa_5 and the resume point after a
    * failed kind 26 literal.
    */
   static final int[] jjstates16 = {
      2
   };
   /**
    * Start states for state 5, used for characters of 128 and above and whenever jjinitStates_5
    * has a non-null entry.
    */
   static final int[] jjallInitStates_5 = {
      0, 1
   };
   /**
    * Start lists for state 5 indexed by characters below 128; each entry is either the full set,
    * jjstates7 = {0} or jjstates9 = {1}.
    */
   static final int[][] jjinitStates_5 = {SGMLTagsParserBaseTokenManager.jjallInitStates_5,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7};
   long jjnewActive_50;
   /**
    * Literal bits still possible after the first character in state 5, written by
    * jjMoveStringLiteralDfa0_5 and read by jjMoveStringLiteralDfa1_5 and StopStringLiteralDfa_5.
    */
   long jjoldActive_50;

   /**
    * One NFA step for state 1 (MARKUP), producing kinds 6 and 7, after which TokenLexicalActions
    * returns to state 0. State 8 loops over characters outside its mask and state 9 accepts kind 7
    * on the mask character, so kind 7 is a run closed by that character. States 7 and 0 open a
    * section on the same character twice, states 1 and 2 carry its body, and states 2, 6 and 5
    * close it with that character twice and then a final character, accepting kind 6.
    */
   private final void jjMoveNfa_1(int[] states, int[] newStates) {
      if (curChar < 64) {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         long l = 1L << curChar;
         do {
            switch(states[--i])
            {
               // State 8 both loops on itself and queues state 9 after every character it accepts,
               // so the closing character can end the run at any point.
               case 8:
                  if ((0xbfffffffffffffffL & l) != 0L)
                  {
                     newStates[jjnewStateCnt] = 8; newStates[jjnewStateCnt + 1] = 9; jjnewStateCnt += 2;
                  }
                  continue;

               case 7:
                  if ((0x200000000000L & l) != 0L)
                  {
                     newStates[jjnewStateCnt] = 0; jjnewStateCnt++;
                  }
                  continue;

               case 6:
                  if ((0x200000000000L & l) != 0L)
                  {
                     newStates[jjnewStateCnt] = 5; jjnewStateCnt++;
                  }
                  continue;

               case 5:
                  if ((0x4000000000000000L & l) != 0L)
                  {
                     if (jjcurKind > 6)
                        jjcurKind = 6;
                  }
                  continue;

               // States 3 and 4 let a doubled opening character inside the body continue: after
               // the pair, any character other than the final closing one returns to the body list
               // {1, 2}.
               case 4:
                  if ((0xbfffffffffffffffL & l) != 0L)
                  {
                     jjnextStates = jjstates17;
                     break;
                  }
                  continue;

               case 3:
                  if ((0x200000000000L & l) != 0L)
                  {
                     newStates[jjnewStateCnt] = 4; jjnewStateCnt++;
                  }
                  continue;

               // State 2 takes the section character and queues jjstates19 = {1, 3, 6}, which
               // covers three outcomes at once: ordinary body text, a doubled character inside the
               // body, or the start of the close.
               case 2:
                  if ((0x200000000000L & l) != 0L)
                  {
                     jjnextStates = jjstates19;
                     break;
                  }
                  continue;

               case 1:
                  if ((~0x200000000000L & l) != 0L)
                  {
                     jjnextStates = jjstates17;
                     break;
                  }
                  continue;

               case 0:
                  if ((0x200000000000L & l) != 0L)
                  {
                     jjnextStates = jjstates17;
                     break;
                  }
                  continue;

               case 9:
                  if ((0x4000000000000000L & l) != 0L)
                  {
                     if (jjcurKind > 7)
                        jjcurKind = 7;
                  }
                  continue;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else if (curChar < 128)
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         // In the 64 to 127 range states 8, 4 and 1 take every character, so only body or run text
         // continues; none of the delimiter states have a case here.
         do {
            switch(states[--i])
            {
               case 8:
                  newStates[jjnewStateCnt] = 8; newStates[jjnewStateCnt + 1] = 9; jjnewStateCnt += 2;
                  continue;

               case 4:
                  jjnextStates = jjstates17;
                  break;

               case 1:
                  jjnextStates = jjstates17;
                  break;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 8:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 8; newStates[jjnewStateCnt + 1] = 9; jjnewStateCnt += 2;
                  continue;

               case 4:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  jjnextStates = jjstates17;
                  break;

               case 1:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  jjnextStates = jjstates17;
                  break;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
   }

   /**
    * State 1 has no literals, so the first character goes straight to the NFA through
    * jjinitStates_1. An acceptance sets jjmatchedPos to 0, and curPos becomes 1 whether or not any
    * start state exists.
    */
   private final void jjMoveStringLiteralDfa0_1() throws IOException {
      if (curChar < 128) {
         jjstartStateSet = jjinitStates_1[curChar];
      } else {
         jjstartStateSet = jjallInitStates_1;
      } 
      if (jjstartStateSet != null) {
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_1(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE) {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 0;
            jjcurKind = Integer.MAX_VALUE;
         } 
      } 
      curPos = 1;
   }
   /**
    * Successor lists for jjMoveNfa_1: jjstates17 = {1, 2} continues a section body and jjstates19
    * = {1, 3, 6} follows an occurrence of the section character.
    */
   static final int[] jjstates17 = {
      1, 2
   };
   static final int[] jjstates18 = {
      4
   };
   static final int[] jjstates19 = {
      1, 3, 6
   };
   static final int[] jjstates20 = {
      8, 9
   };
   /**
    * Start states for state 1, used for characters of 128 and above and for the two entries at the
    * end of jjinitStates_1.
    */
   static final int[] jjallInitStates_1 = {
      7, 8, 9
   };
   static final int[] jjstates21 = {
      8
   };
   static final int[] jjstates22 = {
      7, 8
   };
   static final int[] jjstates23 = {
      9
   };
   /**
    * Start lists for state 1 indexed by characters below 128: most characters start only the run
    * of state 8, and entry 0 starts all three states.
    */
   static final int[][] jjinitStates_1 = {SGMLTagsParserBaseTokenManager.jjallInitStates_1,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates22, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates23,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21, SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjstates21,
         SGMLTagsParserBaseTokenManager.jjallInitStates_1,
         SGMLTagsParserBaseTokenManager.jjallInitStates_1};
   long jjnewActive_30;
   long jjoldActive_30;

   /**
    * One NFA step for state 3 (ATTLIST), producing kinds 11, 19 and 20. States 0 and 6 accept
    * single characters as kind 11 and kind 20. States 1 and 2 build a kind 19 run through
    * jjstates25 = {1, 2, 3}, and states 3 to 5 let a delimited section inside that run continue
    * the same kind.
    */
   private final void jjMoveNfa_3(int[] states, int[] newStates) {
      if (curChar < 64) {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         long l = 1L << curChar;
         do {
            switch(states[--i])
            {
               // Kind 20 is always one character long, because state 6 appears only in the start
               // lists and never as a successor; state 0 likewise gives kind 11 one character
               // long.
               case 6:
                  if ((0x9c009fffffffffffL & l) != 0L)
                  {
                     if (jjcurKind > 20)
                        jjcurKind = 20;
                  }
                  continue;

               case 4:
                  newStates[jjnewStateCnt] = 4; newStates[jjnewStateCnt + 1] = 5; jjnewStateCnt += 2;
                  continue;

               case 3:
                  continue;

               case 2:
                  // State 1 can only start the run on the characters of its own mask, while state
                  // 2 accepts a wider mask, so the run's first character is more restricted than
                  // the ones that follow.
                  if ((0x3ff600000000000L & l) != 0L)
                  {
                     if (jjcurKind > 19)
                        jjcurKind = 19;
                     jjnextStates = jjstates25;
                     break;
                  }
                  continue;

               case 1:
                  if ((0x600000000000L & l) != 0L)
                  {
                     if (jjcurKind > 19)
                        jjcurKind = 19;
                     jjnextStates = jjstates25;
                     break;
                  }
                  continue;

               case 0:
                  if ((0x100002600L & l) != 0L)
                  {
                     if (jjcurKind > 11)
                        jjcurKind = 11;
                  }
                  continue;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else if (curChar < 128)
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         // As in jjMoveNfa_4, curChar & 077 maps the characters 64 to 127 onto bits 0 to 63 of
         // each mask.
         long l = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 6:
                  if ((0xf800000078000001L & l) != 0L)
                  {
                     if (jjcurKind > 20)
                        jjcurKind = 20;
                  }
                  continue;

               // Closing the inner section accepts kind 19 and queues jjstates24 = {1, 3}, so the
               // run can go on or open another section, but state 2 is not among the successors.
               case 5:
                  if ((0x100000000L & l) != 0L)
                  {
                     if (jjcurKind > 19)
                        jjcurKind = 19;
                     jjnextStates = jjstates24;
                     break;
                  }
                  continue;

               case 4:
                  if ((~0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates1;
                     break;
                  }
                  continue;

               case 3:
                  if ((0x100000000L & l) != 0L)
                  {
                     jjnextStates = jjstates1;
                     break;
                  }
                  continue;

               case 2:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (jjcurKind > 19)
                        jjcurKind = 19;
                     jjnextStates = jjstates25;
                     break;
                  }
                  continue;

               case 1:
                  if ((0x7fffffe87fffffeL & l) != 0L)
                  {
                     if (jjcurKind > 19)
                        jjcurKind = 19;
                     jjnextStates = jjstates25;
                     break;
                  }
                  continue;

               default : continue;
            }
            int length = jjnextStates.length;
            do {
               int state = jjnextStates[--length];
               if (jjrounds[state] != jjround)
               {
                  jjrounds[state] = jjround;
                  newStates[jjnewStateCnt++] = state;
               }
            } while (length != 0);
         } while (i != 0);
      }
      else
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               // For characters of 128 and above only state 6, for kind 20, and the looping state
               // 4 inside a section can advance; the run states 1 and 2 drop out.
               case 6:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 20)
                     jjcurKind = 20;
                  continue;

               case 4:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  newStates[jjnewStateCnt] = 4; newStates[jjnewStateCnt + 1] = 5; jjnewStateCnt += 2;
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
   }
   static final int[] jjstates24 = {
      1, 3
   };
   static final int[] jjstates25 = {
      1, 2, 3
   };
   static final int[] jjallInitStates_3 = {
      0, 1, 3, 6
   };
   static final int[] jjstates26 = {
      6
   };
   static final int[] jjstates27 = {
      0, 6
   };

   /**
    * Decides what survives when the literal begun by character 45 stops early. At pos 0, if bit
    * 0x400 from jjMoveStringLiteralDfa0_3 is still set, it records kind 19 for the single
    * character and returns jjstates25, so the next character may extend it into a longer kind 19
    * run.
    */
   int[] StopStringLiteralDfa_3(int pos, long active0) {
      switch (pos) {

         case 1:
            if ((active0 & 0x400L) != 0L)
               return jjstates25;
            return null;

         case 0:
            if ((active0 & 0x400L) != 0L)
            {
               matchedToken.kind = 19;
               return jjstates25;
            }
            return null;

         default:
            return null;
      }
   }

   /**
    * Example: character 45 followed by a character that does not complete the literal.
    * StopStringLiteralDfa_3 stores kind 19 at jjmatchedPos 0, and this step runs jjMoveNfa_3 from
    * {1, 2, 3} on the second character. If state 1 or 2 accepts it, jjmatchedPos becomes 1 and
    * getNextToken goes on reading while successors remain.
    */
   void jjStartNfa_3(int pos, long active0) {
      if ((jjstartStateSet = StopStringLiteralDfa_3(pos, active0)) == null) {
         return;
      } 

      jjnewStateCnt = jjstartStateSet.length;
      jjMoveNfa_3(jjstartStateSet, jjstateSet2);
      if (jjcurKind != Integer.MAX_VALUE) {
         matchedToken.kind = jjcurKind;
         jjmatchedPos = pos + 1;
         jjcurKind = Integer.MAX_VALUE;
      }
   }

   /**
    * First-character handler for state 3, with three literals: 45 may start kind 10, 61 alone is
    * kind 13 (image "=") and 62 alone is kind 12 (image "\076"); every other character goes to the
    * NFA.
    */
   private final void jjMoveStringLiteralDfa0_3() throws IOException {
      switch (curChar) {

         case 45:
            jjoldActive_30 = 0x400L;
            // If input ends right after the 45, StopStringLiteralDfa_3 records kind 19 before the
            // rethrow, so getNextToken's IOException handler still finds a one-character kind 19
            // match.
            try { curChar = input_stream.readChar(); }
            catch(IOException e) {
               StopStringLiteralDfa_3(0, jjoldActive_30);
               curPos = 1;
               throw e;
            }
            jjMoveStringLiteralDfa1_3();
            return;

         case 61:
            matchedToken.kind = 13;
            curPos = 1;
            return;

         case 62:
            matchedToken.kind = 12;
            curPos = 1;
            return;

         default:
            curPos = 1;
            if (curChar < 128) {
               if ((jjstartStateSet = jjinitStates_3[curChar]) == null) {
                  return;
               } 

               jjstartStateSet = jjallInitStates_3;
            } else {
               jjstartStateSet = jjallInitStates_3;
            } 
            jjnewStateCnt = jjstartStateSet.length;
            jjMoveNfa_3(jjstartStateSet, jjstateSet2);
            if (jjcurKind != Integer.MAX_VALUE) {
               matchedToken.kind = jjcurKind;
               jjcurKind = Integer.MAX_VALUE;
            } 
            return;
      } 
   }

   /**
    * A second 45 makes kind 10 over two characters, but the NFA is then tried on a third character
    * from jjstates25, so a kind 19 run can outgrow it. curPos is set to 2 before the unguarded
    * readChar: if that read fails, kind 10 remains with jjmatchedPos 1 and nothing to back up.
    */
   private final void jjMoveStringLiteralDfa1_3() throws IOException {
      switch (curChar) {

         case 45:
            if ((jjoldActive_30 & 0x400L) != 0L) {
               matchedToken.kind = 10;
               jjstartStateSet = jjstates25;
               jjmatchedPos = 1;
               curPos = 2;
               curChar = input_stream.readChar();
               jjnewStateCnt = jjstartStateSet.length;
               jjMoveNfa_3(jjstartStateSet, jjstateSet2);
               if (jjcurKind != Integer.MAX_VALUE) {
                  matchedToken.kind = jjcurKind;
                  jjmatchedPos = 2;
                  jjcurKind = Integer.MAX_VALUE;
               } 
               curPos = 3;
               return;
            } 
            break;

         default:
            break;
      } 
      jjStartNfa_3(0, jjoldActive_30);
      curPos = 2;
   }
   /**
    * Start lists for state 3 indexed by characters below 128; null entries mark characters on
    * which no NFA path begins, apart from the three literal characters handled by the switch.
    */
   static final int[][] jjinitStates_3 = {SGMLTagsParserBaseTokenManager.jjallInitStates_3,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates27, SGMLTagsParserBaseTokenManager.jjstates27,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates27, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates27,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates26, null, null, null, null, null, null, null, null, null, null,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, null, null, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates14, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26,
         SGMLTagsParserBaseTokenManager.jjstates26, SGMLTagsParserBaseTokenManager.jjstates26};

   /**
    * One NFA step for state 2 (TAG), producing kind 8 from state 0 and kind 9 from state 1;
    * TokenLexicalActions then moves to state 3 after kind 8 and to state 0 after kind 9. Each
    * state loops only on itself. In the two lower ranges the method returns right after the first
    * state that accepts, so at most one of the two loops survives into the next character.
    */
   private final void jjMoveNfa_2(int[] states, int[] newStates) {
      if (curChar < 64) {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         long l = 1L << curChar;
         do {
            switch(states[--i])
            {
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (jjcurKind > 8)
                        jjcurKind = 8;
                     newStates[jjnewStateCnt] = 0; jjnewStateCnt++;
                     return;
                  }
                  continue;

               case 1:
                  if ((0xfc00ffffffffffffL & l) != 0L)
                  {
                     if (jjcurKind > 9)
                        jjcurKind = 9;
                     newStates[jjnewStateCnt] = 1; jjnewStateCnt++;
                     return;
                  }
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
      else if (curChar < 128)
      {
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         long l = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 0:
                  if ((0x7fffffe07fffffeL & l) != 0L)
                  {
                     if (jjcurKind > 8)
                        jjcurKind = 8;
                     newStates[jjnewStateCnt] = 0; jjnewStateCnt++;
                     return;
                  }
                  continue;

               case 1:
                  if ((0xf8000001f8000001L & l) != 0L)
                  {
                     if (jjcurKind > 9)
                        jjcurKind = 9;
                     newStates[jjnewStateCnt] = 1; jjnewStateCnt++;
                     return;
                  }
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
      else
      {
         // Characters of 128 and above can only continue a kind 9 run; state 0 has no case in this
         // branch and drops out.
         int i = jjnewStateCnt;
         jjnewStateCnt = 0;
         jjround++;
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do {
            switch(states[--i])
            {
               case 1:
                  if (hiByte == 0 ? (jjbitVec2[i2] & l2) == 0L : (jjbitVec0[i1] & l1) == 0L)
                     continue;

                  if (jjcurKind > 9)
                     jjcurKind = 9;
                  newStates[jjnewStateCnt] = 1; jjnewStateCnt++;
                  continue;

               default : continue;
            }
         } while (i != 0);
      }
   }

   /**
    * State 2 has no literals; like jjMoveStringLiteralDfa0_1 it starts the NFA from the table
    * entry or the full set, records jjmatchedPos 0 on acceptance and sets curPos to 1.
    */
   private final void jjMoveStringLiteralDfa0_2() throws IOException {
      if (curChar < 128) {
         jjstartStateSet = jjinitStates_2[curChar];
      } else {
         jjstartStateSet = jjallInitStates_2;
      } 
      if (jjstartStateSet != null) {
         jjnewStateCnt = jjstartStateSet.length;
         jjMoveNfa_2(jjstartStateSet, jjstateSet2);
         if (jjcurKind != Integer.MAX_VALUE) {
            matchedToken.kind = jjcurKind;
            jjmatchedPos = 0;
            jjcurKind = Integer.MAX_VALUE;
         } 
      } 
      curPos = 1;
   }
   /**
    * Both loop states of state 2, used for characters of 128 and above and for entry 0 of
    * jjinitStates_2.
    */
   static final int[] jjallInitStates_2 = {
      0, 1
   };
   /**
    * Start lists for state 2 indexed by characters below 128. After entry 0 every entry is
    * jjstates7 = {0} or jjstates9 = {1}, so each such character starts exactly one of the two
    * loops.
    */
   static final int[][] jjinitStates_2 = {SGMLTagsParserBaseTokenManager.jjallInitStates_2,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates7, SGMLTagsParserBaseTokenManager.jjstates7,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9, SGMLTagsParserBaseTokenManager.jjstates9,
         SGMLTagsParserBaseTokenManager.jjstates9};
   /**
    * Fixed image per token kind, indexed by kind; a null entry means the image is copied from the
    * input with GetImage. TokenLexicalActions and the special-token branches of getNextToken read
    * it.
    */
   public static final String[] jjstrLiteralImages = {
      null, "<!", "<", "</", null, null, null, null, null, null, null, null, "\076", "=", null, null, 
      null, null, null, null, null, null, null, null, null, null, null, 
   };
   /**
    * Names of lexical states 0 to 5 in index order; the range checks in the constructors, ReInit
    * and SwitchTo accept exactly the indexes of its six entries.
    */
   public static final String[] lexStateNames = {
      "DEFAULT", "MARKUP", "TAG", "ATTLIST", "ATTRVAL", "ATTCOMM", 
   };
   /**
    * Bit set over kinds: bit kind & 63 of word kind >> 6 says whether a match is returned to the
    * caller as a token. Example: kind 12 tests bit 12 of word 0.
    */
   static final long[] jjtoToken = {
      0x9833feL, 
   };
   /**
    * Same layout as jjtoToken. A kind missing from jjtoToken but present here becomes a special
    * token chained onto the next returned token, and a kind in neither set is dropped after its
    * skip actions.
    */
   static final long[] jjtoSpecial = {
      0x7000c00L, 
   };
   /**
    * Last jjround in which each state was queued, one slot for each state number from 0 to 16.
    */
   private int[] jjrounds = new int[17];
   /**
    * The two 17-entry state buffers that getNextToken alternates between: one holds the states
    * stepped on curChar and the other receives their successors.
    */
   private int[] jjstateSet1 = new int[17];
   private int[] jjstateSet2 = new int[17];
   /**
    * Successor list chosen by the latest case that ended in break; only the queuing loop right
    * after that switch reads it.
    */
   private int[] jjnextStates;
   /**
    * Smallest kind accepted during the current NFA step, or Integer.MAX_VALUE for none. Each
    * caller copies it into matchedToken.kind and resets it, so an acceptance is never carried into
    * the next step.
    */
   int jjcurKind = Integer.MAX_VALUE;
   /**
    * Set to this by the constructor; getNextToken writes the error fields and calls LexicalError
    * through it.
    */
   SGMLTagsParserBaseTokenManager jjme;
   StringBuffer image;
   int jjimageLen;
   int lengthOfMatch;

   /**
    * Returns the next token, looping internally past skipped and special matches. Each pass starts
    * a token, runs the current state's literal handler on the first character and then its NFA one
    * character at a time until no states remain, remembering where the last acceptance happened.
    * Characters read past that point are pushed back, the kind is sorted by jjtoToken and
    * jjtoSpecial, and the lexical actions may change curLexState before the next pass. A pass that
    * accepts nothing reports a lexical error and throws ParseError.
    */
   public Token getNextToken() throws ParseError {
      // A new Token for this call; after a special token is stored a fresh one replaces it, so a
      // chained special token is never reused as the returned token.
      matchedToken = new Token();

      while (true) {
         // An IOException from BeginToken means no characters remain, and the method returns an
         // end marker of kind 0 with an empty image at the start position, carrying any pending
         // special tokens.
         try { curChar = input_stream.BeginToken(); }
         catch(IOException e) {
            matchedToken.endLine = matchedToken.beginLine = input_stream.getBeginLine();
            matchedToken.endColumn = matchedToken.beginColumn = input_stream.getBeginColumn();
            matchedToken.kind = 0;
            matchedToken.image = "";
            matchedToken.specialToken = jjspecialToken;
            jjspecialToken = null;
            return matchedToken;
         }
         image = null;
         jjimageLen = 0;

         try {
            // Each case follows one pattern: kind Integer.MAX_VALUE for no match yet, jjmatchedPos
            // 0, then the state's literal handler for the first character before the loop over
            // further characters.
            switch (curLexState)
            {
               case 1:
                  matchedToken.kind = Integer.MAX_VALUE;
                  jjmatchedPos = 0;
                  jjMoveStringLiteralDfa0_1();
                  // While successor states exist, the next character is read and stepped. The
                  // assignments inside the call swap buffers: the successors just produced become
                  // the current set, and the buffer held in jjtmpStates receives the new
                  // successors.
                  while (jjnewStateCnt != 0) {
                     curChar = input_stream.readChar();
                     jjMoveNfa_1(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                     jjtmpStates = jjstateSet1;
                     if (jjcurKind != Integer.MAX_VALUE) {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = Integer.MAX_VALUE;
                        // An acceptance records the index of the character just stepped before
                        // curPos counts it; e.g. after the first character curPos is 1, so
                        // accepting the second character sets jjmatchedPos 1 and curPos 2.
                        jjmatchedPos = curPos++;
                     } else {
                        curPos++;
                     }
                  }
                  break;
               case 3:
                  matchedToken.kind = Integer.MAX_VALUE;
                  jjmatchedPos = 0;
                  jjMoveStringLiteralDfa0_3();
                  while (jjnewStateCnt != 0) {
                     curChar = input_stream.readChar();
                     jjMoveNfa_3(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                     jjtmpStates = jjstateSet1;
                     if (jjcurKind != Integer.MAX_VALUE) {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = Integer.MAX_VALUE;
                        jjmatchedPos = curPos++;
                     } else {
                        curPos++;
                     }
                  }
                  break;
               case 4:
                  matchedToken.kind = Integer.MAX_VALUE;
                  jjmatchedPos = 0;
                  jjMoveStringLiteralDfa0_4();
                  while (jjnewStateCnt != 0) {
                     curChar = input_stream.readChar();
                     jjMoveNfa_4(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                     jjtmpStates = jjstateSet1;
                     if (jjcurKind != Integer.MAX_VALUE) {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = Integer.MAX_VALUE;
                        jjmatchedPos = curPos++;
                     } else {
                        curPos++;
                     }
                  }
                  break;
               case 5:
                  matchedToken.kind = Integer.MAX_VALUE;
                  jjmatchedPos = 0;
                  jjMoveStringLiteralDfa0_5();
                  while (jjnewStateCnt != 0) {
                     curChar = input_stream.readChar();
                     jjMoveNfa_5(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                     jjtmpStates = jjstateSet1;
                     if (jjcurKind != Integer.MAX_VALUE) {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = Integer.MAX_VALUE;
                        jjmatchedPos = curPos++;
                     } else {
                        curPos++;
                     }
                  }
                  break;
               case 2:
                  matchedToken.kind = Integer.MAX_VALUE;
                  jjmatchedPos = 0;
                  jjMoveStringLiteralDfa0_2();
                  while (jjnewStateCnt != 0) {
                     curChar = input_stream.readChar();
                     jjMoveNfa_2(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                     jjtmpStates = jjstateSet1;
                     if (jjcurKind != Integer.MAX_VALUE) {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = Integer.MAX_VALUE;
                        jjmatchedPos = curPos++;
                     } else {
                        curPos++;
                     }
                  }
                  break;
               case 0:
                  matchedToken.kind = Integer.MAX_VALUE;
                  jjmatchedPos = 0;
                  jjMoveStringLiteralDfa0_0();
                  while (jjnewStateCnt != 0) {
                     curChar = input_stream.readChar();
                     jjMoveNfa_0(jjstateSet1 = jjstateSet2, jjstateSet2 = jjtmpStates);
                     jjtmpStates = jjstateSet1;
                     if (jjcurKind != Integer.MAX_VALUE) {
                        matchedToken.kind = jjcurKind;
                        jjcurKind = Integer.MAX_VALUE;
                        jjmatchedPos = curPos++;
                     } else {
                        curPos++;
                     }
                  }
                  break;
            }
            if (matchedToken.kind != Integer.MAX_VALUE) {
               // Characters read beyond the longest match go back to the stream: with curPos 5 and
               // jjmatchedPos 2 the token is three characters long and backup(2) returns the other
               // two.
               if (jjmatchedPos + 1 < curPos)
                  input_stream.backup(curPos - jjmatchedPos - 1);
               // Kinds in jjtoToken are returned with the pending special-token chain attached,
               // and the chain is cleared for the next token.
               if ((jjtoToken[matchedToken.kind >> 6] & (1L << (matchedToken.kind & 077))) != 0L)
               {
                  matchedToken.specialToken = jjspecialToken;
                  jjspecialToken = null;
                  TokenLexicalActions();
                  return matchedToken;
               }
               else
               {
                  // Other kinds run their skip actions first, which can switch state. If the kind
                  // is special, its image and span are filled in and it joins the chain:
                  // jjspecialToken points to the newest entry, whose specialToken links back to
                  // the previous one, whose next links forward.
                  SkipLexicalActions();
                  if ((jjtoSpecial[matchedToken.kind >> 6] & (1L << (matchedToken.kind & 077))) != 0L)
                  {
                     if ( (matchedToken.image = jjstrLiteralImages[matchedToken.kind]) == null)
                        matchedToken.image = input_stream.GetImage();
                     matchedToken.beginLine = input_stream.getBeginLine();
                     matchedToken.beginColumn = input_stream.getBeginColumn();
                     matchedToken.endLine = input_stream.getEndLine();
                     matchedToken.endColumn = input_stream.getEndColumn();
                     if (jjspecialToken == null) {
                        jjspecialToken = matchedToken;
                     } 
                     else {
                        matchedToken.specialToken = jjspecialToken;
                        jjspecialToken = jjspecialToken.next = matchedToken;
                     } 
                     matchedToken = new Token();
                  } 
                  // Skipped and special kinds both go round the loop again and scan the next token
                  // in the state that may just have changed.
                  continue;
               } 
            } 
            // Reached only when no kind was accepted. The error position is the stream's end
            // position, one character is backed up, and error_after shows the escaped text before
            // the offending character when more than one character was read.
            jjme.error_line = input_stream.getEndLine();
            jjme.error_column = input_stream.getEndColumn();
            input_stream.backup(1);
            if (curPos > 1) {
               jjme.error_after = jjadd_escapes(input_stream.GetImage());
            }
            else {
               jjme.error_after = "";
            }
            jjme.LexicalError();
            throw new ParseError();
         }
         catch (IOException e) {
            // End of input in the middle of a token is handled like the normal path when some kind
            // other than 0 had already been accepted, so a match that ends exactly at end of input
            // is still returned or skipped.
            if (matchedToken.kind != Integer.MAX_VALUE && matchedToken.kind != 0) {
               if (jjmatchedPos + 1 < curPos)
                  input_stream.backup(curPos - jjmatchedPos - 1);
               if ((jjtoToken[matchedToken.kind >> 6] & (1L << (matchedToken.kind & 077))) != 0L)
               {
                  matchedToken.specialToken = jjspecialToken;
                  jjspecialToken = null;
                  TokenLexicalActions();
                  return matchedToken;
               }
               else
               {
                  SkipLexicalActions();
                  if ((jjtoSpecial[matchedToken.kind >> 6] & (1L << (matchedToken.kind & 077))) != 0L)
                  {
                     if ( (matchedToken.image = jjstrLiteralImages[matchedToken.kind]) == null)
                        matchedToken.image = input_stream.GetImage();
                     matchedToken.beginLine = input_stream.getBeginLine();
                     matchedToken.beginColumn = input_stream.getBeginColumn();
                     matchedToken.endLine = input_stream.getEndLine();
                     matchedToken.endColumn = input_stream.getEndColumn();
                     if (jjspecialToken == null) {
                        jjspecialToken = matchedToken;
                     } 
                     else {
                        matchedToken.specialToken = jjspecialToken;
                        jjspecialToken = jjspecialToken.next = matchedToken;
                     } 
                     matchedToken = new Token();
                  } 
                  continue;
               } 
            } 
            jjme.error_line = input_stream.getEndLine();
            jjme.error_column = input_stream.getEndColumn();
            input_stream.backup(1);
            // With no usable match at end of input the flag is set, so LexicalError prints <EOF>
            // in place of a character.
            jjEOFSeen = true;
            if (curPos > 1) {
               jjme.error_after = jjadd_escapes(input_stream.GetImage());
            }
            else {
               jjme.error_after = "";
            }
            jjme.LexicalError();
            throw new ParseError();
         }
      } 
   }

   /**
    * Prints a one-line diagnostic to standard error: error_line and error_column, then either
    * <EOF> or curChar escaped by jjadd_escapes with its numeric code, and finally error_after.
    * getNextToken throws ParseError right after calling it.
    */
   protected void LexicalError() {
      System.err.println("Lexical error at line " + error_line + ", column " + error_column + ".  Encountered: " + (jjEOFSeen ? "<EOF>" : ("\"" + jjadd_escapes(String.valueOf(curChar)) + "\"") + " (" +
      (int)curChar + "), ") + "after : \"" + jjme.error_after + "\"");
   }

   /**
    * State changes for kinds that are not returned as tokens: kind 10 enters state 5 (ATTCOMM) and
    * kind 26 returns to state 3 (ATTLIST); other kinds leave curLexState alone.
    */
   final void SkipLexicalActions() {
      switch(matchedToken.kind) {
         case 10:
            curLexState = 5;
            break;
         case 26:
            curLexState = 3;
            break;
      } 
   }

   /**
    * Fills in the returned token's image, from jjstrLiteralImages when the kind has a fixed image
    * and from the stream otherwise, and its begin and end line and column, then applies the state
    * change tied to its kind.
    */
   final void TokenLexicalActions() {
      if ((matchedToken.image = jjstrLiteralImages[matchedToken.kind]) == null)
         matchedToken.image = input_stream.GetImage();
      matchedToken.beginLine = input_stream.getBeginLine();
      matchedToken.beginColumn = input_stream.getBeginColumn();
      matchedToken.endLine = input_stream.getEndLine();
      matchedToken.endColumn = input_stream.getEndColumn();
      // Transitions by kind: 1 enters MARKUP, 2 and 3 enter TAG, 8 and 23 enter ATTLIST, 13 enters
      // ATTRVAL, and 6, 7, 9, 12 and 20 return to DEFAULT; other kinds keep the current state.
      switch(matchedToken.kind) {
         case 1:
            curLexState = 1;
            break;
         case 2:
            curLexState = 2;
            break;
         case 23:
            curLexState = 3;
            break;
         case 20:
            curLexState = 0;
            break;
         case 13:
            curLexState = 4;
            break;
         case 12:
            curLexState = 0;
            break;
         case 9:
            curLexState = 0;
            break;
         case 8:
            curLexState = 3;
            break;
         case 7:
            curLexState = 0;
            break;
         case 6:
            curLexState = 0;
            break;
         case 3:
            curLexState = 2;
            break;
      } 
   }
   /**
    * Set when a lexical error occurs at end of input; LexicalError reads it and ReInit clears it.
    */
   private boolean jjEOFSeen = false;
   /**
    * Position and preceding text of the latest lexical error, written through jjme by getNextToken
    * just before it calls LexicalError.
    */
   protected int error_line;
   protected int error_column;
   protected String error_after;
   /**
    * Token being built by the current pass of getNextToken; the literal handlers and
    * StopStringLiteralDfa_3 write its kind directly.
    */
   Token matchedToken;
   /**
    * Spare buffer for the swap in getNextToken's loops, starting as jjstateSet1; this initializer
    * depends on jjstateSet1 being declared and initialized earlier in the class.
    */
   int[] jjtmpStates = jjstateSet1;
   /**
    * Number of characters of the current token read so far, including the one in curChar.
    */
   int curPos;
   /**
    * Start list chosen for the first NFA step of a token or for the step that resumes after a
    * failed literal.
    */
   private int[] jjstartStateSet;
   /**
    * Newest special token waiting to be attached to the next returned token, or null when none is
    * pending.
    */
   Token jjspecialToken;
}
