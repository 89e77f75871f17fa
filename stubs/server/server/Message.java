package server;

/** A message: an official notice (data "official_messages") or one in a user's box. */
public final class Message {
    public long id;
    public String type;
    public String title;
    public String content;
    /** Unix seconds. */
    public long time;
    public boolean read;
    /** A letter's or reply's sender and receiver (user ids; 0 = the site). */
    public long sender;
    public long receiver;
    /** A guild application's guild (GuildArea), which the chairman agrees to or not from the message. */
    public String guild;
    /** A reward's book (title: the reward, content: the rewarder's word), and whether its author has thanked for it. */
    public String book;
    public boolean replied;
    /** A reply's (content: the reply): the review or post replied in, the post's floor, and the words replied to; a review's book is in book. */
    public String review;
    public String floor;
    public String repliedTo;
    /** A fan circle's (its box reads the circle and the question): the circle's id and the question's. */
    public String group;
    public int question;
}
